package unnamed;

public class SessionManager$PendingStateCallback$PendingStateRunnable implements Runnable {
    public final SessionManager$PendingStateCallback pendingStateCallback;
    public final boolean enabled;

    public SessionManager$PendingStateCallback$PendingStateRunnable(SessionManager$PendingStateCallback pendingStateCallback2, boolean z) {
        this.pendingStateCallback = pendingStateCallback2;
        this.enabled = z;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        SessionManager$PendingStateCallback pendingStateCallback2 = this.pendingStateCallback;
        SessionManager.completeRequest(pendingStateCallback2.sessionManager, pendingStateCallback2.state, Boolean.valueOf(this.enabled));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075079L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
