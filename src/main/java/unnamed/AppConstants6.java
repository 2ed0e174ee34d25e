package unnamed;

public interface AppConstants6 {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
}
