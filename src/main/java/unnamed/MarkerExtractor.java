package unnamed;

public class MarkerExtractor {
    // Returns the text following the start marker (offset 6), cut at the first end marker
    // or, failing that, at the last closing marker; null when the start marker is absent.
    public static String extractBetweenMarkers(String source) {
        int startIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex == -1) return null;
        int endIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (endIndex != -1) {
            if (startIndex + 6 < endIndex) return source.substring(startIndex + 6, endIndex);
            int lastIndex = source.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastIndex != -1 && startIndex + 6 < lastIndex)
                return source.substring(startIndex + 6, lastIndex);
        }
        return source.substring(startIndex + 6);
    }
}
