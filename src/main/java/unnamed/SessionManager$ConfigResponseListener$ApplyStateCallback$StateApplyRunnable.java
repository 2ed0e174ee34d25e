package unnamed;

public class SessionManager$ConfigResponseListener$ApplyStateCallback$StateApplyRunnable implements Runnable {
    public final SessionManager$ConfigResponseListener$ApplyStateCallback applyStateCallback;
    public final boolean enabled;

    public SessionManager$ConfigResponseListener$ApplyStateCallback$StateApplyRunnable(SessionManager$ConfigResponseListener$ApplyStateCallback applyStateCallback, boolean enabled) {
        this.applyStateCallback = applyStateCallback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        SessionManager$ConfigResponseListener$ApplyStateCallback callback = this.applyStateCallback;
        SessionManager.applyResultFor(callback.configResponseListener.sessionManager, callback.state, Boolean.valueOf(this.enabled));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075080L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
