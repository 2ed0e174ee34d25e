package unnamed;

/** A hook of the main business service; the quiz app hands none out. */
public interface MainServiceCallback {
}
