package unnamed;

/** The page-side listener a web-rendered ad reports to (held weakly by WebViewAdHolder). */
public interface AdJsListener {
}
