package unnamed;

/** Account flags of a session reply (AdInfo2.adSource): whether enabled, until when, and the VIP flag. */
public class AccountFlags {
    public boolean enabled;
    public long expireTime;
    public boolean vip;
}
