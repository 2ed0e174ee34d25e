package unnamed;

public interface AuthConfig {
    public interface Keys {
        String key = XStringBufferUtil.decode(new byte[] {}, new byte[] {});
    }
}
