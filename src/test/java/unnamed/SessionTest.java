/*
 * Runs the session and lock logic with the app's own Application start, set through @Config,
 * against a local SdkServer given by the host property. SessionManager is a singleton shared by
 * the tests, so each test sets the enabled flag and the identifier status itself before asking.
 * Results arrive through callbacks on the main looper, so the tests wait with runUntil, which
 * idles that looper between checks. SessionGuard takes a server reply through onResponse;
 * checkAndRun then decides whether to block and which notice activity to start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/** Device registration and session state (SessionManager), the lock notices (SessionGuard). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentenex.ybcz.YbczApplication.class) // the app's start, as the manifest names it
public class SessionTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
        // the signed URL is the host setting and the timestamp (hidden paths): a slash keeps that a path
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sessionRequestedBeforeConsentIsAuditedOnTheServerOnceTheAppIsActiveAndReady() {
        SessionManager session = SessionManager.getInstance();
        AtomicReference<AdInfo2> state = new AtomicReference<>();

        session.setEnabled(true);               // the app in the foreground (UserSessionManager)
        session.requestConfig(state::set, true);
        // The callback stays silent because the request waits until the identifier status below is
        // set.
        assertEquals(null, state.get());        // waits for the device identifiers
        session.updateStatus(3);                // IdentifierFetcher: identifiers ready

        // Once the status is ready, the waiting request reaches the server; adType 200 and family
        // "encrypted" show the reply came through the encrypted path.
        assertTrue(runUntil(() -> state.get() != null));
        assertEquals(200, state.get().adType);
        assertEquals("encrypted", server.getReceived().get(0).family);
    }

    @Test
    public void sessionIsCheckedOnTheServerOncePerDay() {
        SessionManager session = SessionManager.getInstance();
        AtomicReference<AdSlotInfo> first = new AtomicReference<>();
        session.setEnabled(true);
        session.updateStatus(3);

        session.fetchSession(3, first::set);
        assertTrue(runUntil(() -> first.get() != null));
        assertEquals(200, first.get().adType);
        // The number of requests so far, compared after the second fetch.
        int requests = server.getReceived().size();

        AtomicReference<AdSlotInfo> again = new AtomicReference<>();
        session.refreshIfNeeded();
        session.fetchSession(3, again::set);
        // Only 10 rounds, about half a second: the wait is expected to time out, giving a re-check
        // the chance to show up.
        runUntil(() -> server.getReceived().size() > requests, 10); // a re-check would reach the server by now

        assertEquals(requests, server.getReceived().size());
        // The same request count and an equal answer show the day's result is reused rather than
        // fetched again.
        assertEquals(first.get(), again.get());
    }

    @Test
    public void lockedOrUnusableStateFromTheServerShowsItsNoticeAndBlocks() throws Exception {
        SessionGuard guard = SessionGuard.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Boolean> blocked = new AtomicReference<>();
        LoginCallback4 callback = new LoginCallback4() {
            @Override public void onResult(boolean result) { blocked.set(result); }
            @Override public void onCancel() { }
        };
        AdSlotInfo locked = new AdSlotInfo();
        locked.adType = 200;
        locked.locked = true;

        // A locked reply makes the next check block and start LogoutTipActivity.
        guard.onResponse(locked);
        guard.checkAndRun(callback);

        assertTrue(blocked.get());
        Intent shown = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(LogoutTipActivity.class.getName(), shown.getComponent().getClassName());

        // a reply as the session audit's listener parses it; its flags all come under the one hidden name here
        AdSlotInfo unusable = ConfigParser.parseConfig(new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
        // Only the flags come from the parse; adType is set by hand to match the other replies.
        unusable.adType = 200;
        guard.onResponse(unusable);
        // Reset so that the assertion sees this check's result, not the earlier one.
        blocked.set(null);
        guard.checkAndRun(callback);

        assertTrue(blocked.get());
        // The unusable reply leads to AppUnusableNoticeActivity instead of the logout notice.
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AdSlotInfo free = new AdSlotInfo();
        free.adType = 200;
        // A reply with neither flag set clears the block.
        guard.onResponse(free);
        assertEquals(false, guard.isBlocked());
    }

    /** Volley and the handlers answer on the main thread: run its looper while waiting. */
    static boolean runUntil(BooleanSupplier done) {
        // 200 rounds of at least 50 ms each give about ten seconds before giving up.
        return runUntil(done, 200);
    }

    static boolean runUntil(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Each round runs pending main-thread work first and checks afterwards, so a result
            // posted during that round counts.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not done.
                return false;
            }
        }
        // Returns false after all rounds; callers assert on it or, as in the once-per-day test,
        // ignore it.
        return false;
    }
}
