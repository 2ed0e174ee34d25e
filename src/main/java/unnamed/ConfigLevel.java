/*
 * Holds a logging threshold fixed at construction, where resolveLevel maps a decoded name to an
 * android.util.Log priority.
 */
package unnamed;

import android.util.Log;

public class ConfigLevel {
  private final int maxLevel;
  private int level;
  private final boolean debug;
  private final boolean enabled;


  public ConfigLevel() {
    // 100 is above every Log priority, so level keeps this value when no name matches.
    this.maxLevel = 100;
    this.level = 100;
    this.debug = false;
    this.enabled = true;

    resolveLevel();
  }

  /**
   * Returns enabled, which the constructor fixes at true.
   */
  public final boolean isAllowed() {
    if (enabled) {
    return true;
    }
    return false;
  }

  /**
   * debug is fixed at false, so this returns false.
   */
  public final boolean isDebug() {
    if (debug) {
    if (enabled) {
    return true;
    }
    }
    return false;
  }

  /**
   * Passes when the given priority is at or above the threshold. With level set to Log.WARN (5),
   * isAtLeast(Log.ERROR) (6) is true and isAtLeast(Log.INFO) (4) is false; with level still 100,
   * every Log priority fails.
   */
  public final boolean isAtLeast(int level) {
    return level >= this.level;
  }

  private synchronized void resolveLevel() {
    String levelStr = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    // A null name or one matching no branch leaves level at its constructor value.
    if (levelStr != null) {
      if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.ASSERT;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.ERROR;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.WARN;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.INFO;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.DEBUG;
      } else if (levelStr.equals(StringDecoder.decode(
          new byte[]{},
          new byte[]{}))) {
        level = Log.VERBOSE;
      }
    }
  }
}
