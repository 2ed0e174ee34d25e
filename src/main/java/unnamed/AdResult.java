package unnamed;

/** The WeChat profile Umeng hands back (WeixinAuthHelper), in the order it is read and submitted. */
public class AdResult {
    public String firstInfo;
    public String secondInfo;
    public String thirdInfo;
    public String fourthInfo;
    public String fifthInfo;
    public String sixthInfo;
    public String seventhInfo;
    public String eighthInfo;
    public String ninthInfo;
    public String tenthInfo;
    public String eleventhInfo;
}
