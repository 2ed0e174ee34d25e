package unnamed;

/** The page a QuanWebView shows. */
public class WebParams {

    public String url;

    public WebParams(String url) {
        this.url = url;
    }
}
