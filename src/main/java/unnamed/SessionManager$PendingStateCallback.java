package unnamed;

public class SessionManager$PendingStateCallback implements BooleanCallback.Listener {
    public final SessionManager sessionManager;
    public final AdInfo2 state;

    public SessionManager$PendingStateCallback(SessionManager sessionManager, AdInfo2 adInfo) {
        this.sessionManager = sessionManager;
        this.state = adInfo;
    }

    @Override
    public void onResult(boolean result) {
        long currentTimeMillis = System.currentTimeMillis();
        this.state.expired = result;
        HandlerUtils.runOnUi(new SessionManager$PendingStateCallback$PendingStateRunnable(this, result));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075079L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
