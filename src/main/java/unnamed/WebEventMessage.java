package unnamed;

/** EventBus event from a web page: its event type and the URL it concerns (WebViewHelper). */
public class WebEventMessage {
    public final int eventType;
    public final String url;

    public WebEventMessage(int eventType, String url) {
        this.eventType = eventType;
        this.url = url;
    }
}
