package unnamed;

public class SessionManager$ConfigResponseListener$ApplyStateCallback implements BooleanCallback.Listener {
    public final SessionManager$ConfigResponseListener configResponseListener;
    public final AdSlotInfo state;

    public SessionManager$ConfigResponseListener$ApplyStateCallback(SessionManager$ConfigResponseListener configResponseListener, AdSlotInfo state) {
        this.configResponseListener = configResponseListener;
        this.state = state;
    }

    @Override
    public void onResult(boolean result) {
        long currentTimeMillis = System.currentTimeMillis();
        this.state.expired = result;
        HandlerUtils.runOnUi(new SessionManager$ConfigResponseListener$ApplyStateCallback$StateApplyRunnable(this, result));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
