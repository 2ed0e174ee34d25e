package unnamed;

/** A WeChat pay result as WxPayHelper posts it on the EventBus: the result code (0 paid) and its message. */
public class ResultEvent {
    public int code;
    public String message;
}
