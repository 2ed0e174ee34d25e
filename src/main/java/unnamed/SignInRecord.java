package unnamed;

/** One cached sign-in rule (SignInChecker): the device-id last digit it is for and its two reward days. */
public class SignInRecord {
    public String suffix;
    public Integer firstReward;
    public Integer secondReward;
}
