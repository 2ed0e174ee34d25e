package unnamed;

public interface AppConstants {
    interface Constants {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
