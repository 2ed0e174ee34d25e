package unnamed;

public class SessionManager$ConfigResponseListener$ApplyStateCallback implements BooleanCallback.Listener {
    public final SessionManager$ConfigResponseListener configResponseListener;
    public final AdSlotInfo state;

    public SessionManager$ConfigResponseListener$ApplyStateCallback(SessionManager$ConfigResponseListener configResponseListener2, AdSlotInfo state2) {
        this.configResponseListener = configResponseListener2;
        this.state = state2;
    }

    @Override
    public void onResult(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.state.expired = z;
        HandlerUtils.runOnUi(new SessionManager$ConfigResponseListener$ApplyStateCallback$StateApplyRunnable(this, z));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
