package unnamed;

public class ConfigLevel {
  private final int maxLevel;
  private int level;
  private final boolean debug;
  private final boolean enabled;


  public ConfigLevel() {
    this.maxLevel = 100;
    this.level = 100;
    this.debug = false;
    this.enabled = true;

    resolveLevel();
  }

  public final boolean isAllowed() {
    if (enabled) {
    return true;
    }
    return false;
  }

  public final boolean isDebug() {
    if (debug) {
    if (enabled) {
    return true;
    }
    }
    return false;
  }

  public final boolean isAtLeast(int level) {
    return level >= this.level;
  }

  private synchronized void resolveLevel() {
    String levelStr = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    if (levelStr != null) {
      if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 7;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 6;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 5;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 4;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 3;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = 2;
      }
    }
  }
}
