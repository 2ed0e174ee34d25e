package unnamed;

/** A Callback2 that does nothing on each outcome; subclasses override what they need. */
public class Callback2Adapter implements Callback2 {
    @Override
    public void onSuccess(AdResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
    }
}
