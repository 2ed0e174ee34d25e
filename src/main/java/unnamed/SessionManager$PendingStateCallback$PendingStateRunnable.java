package unnamed;

public class SessionManager$PendingStateCallback$PendingStateRunnable implements Runnable {
    public final SessionManager$PendingStateCallback pendingStateCallback;
    public final boolean enabled;

    public SessionManager$PendingStateCallback$PendingStateRunnable(SessionManager$PendingStateCallback pendingStateCallback, boolean enabled) {
        this.pendingStateCallback = pendingStateCallback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        SessionManager$PendingStateCallback callback = this.pendingStateCallback;
        SessionManager.completeRequest(callback.sessionManager, callback.state, Boolean.valueOf(this.enabled));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075079L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
