package unnamed;

/** The signed-in user's record the account server returns (fastjson bean): the user id and when the user registered (ms). */
public class AdConfigBean {
    public String userId;
    public long registerTime;
}
