package unnamed;

/** A WeChat pay order as WxPayHelper hands it to the WeChat app (the fields of its PayReq). */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
