package unnamed;

/** Stand-in (with ImageLoader) for the video pre-cache library's cache-file naming hook. */
public interface FileNameGenerator {
    String generate(String url);
}
