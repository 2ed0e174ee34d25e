package unnamed;

/** The data type the quiz's video player is typed with. */
public class VideoData {
}
