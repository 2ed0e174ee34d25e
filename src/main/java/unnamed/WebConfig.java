package unnamed;

/** What a QuanWebView injects into its page: the JS bridge object and the namespace the page calls it by. */
public class WebConfig {

    public JsBridge jsBridge;
    public String namespace = "";

    public WebConfig(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
