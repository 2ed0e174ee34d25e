package unnamed;

/** Account flags of a session reply (AdInfo2.adSource): whether the VIP state is on, and until when. */
public class AccountFlags {
    public boolean enabled;
    public long expireTime;
}
