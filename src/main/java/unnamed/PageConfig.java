package unnamed;

/** The addresses of the main page: the quiz page (answerUrl) and the plain page (pageUrl). */
public class PageConfig {

    public String answerUrl;
    public String pageUrl;
}
