package unnamed;

/** An SDK error sent to the statistics server by EventReporter5.reportBean. */
public class ErrorReport {
    public String key;
    public String content;
    public String message;
    public String detail;
}
