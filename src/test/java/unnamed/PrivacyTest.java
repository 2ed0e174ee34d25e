/*
 * Runs under the app's own Application class with a local server as the host. Two PrivacyManager
 * flows are checked. In the consent flow, the dialog appears only after the session status is
 * updated, agreeing reports status 0 then 1 and completes once, and a second check completes
 * straight away. In the revoke flow, confirming starts LogoutTipActivity and finishes the calling
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkServer;

/** The privacy policy's consent and revoke (PrivacyManager and its dialogs). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentenex.ybcz.YbczApplication.class) // the app's start, as the manifest names it
public class PrivacyTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
        // The property is set before any test code runs, because requests made during the flow
        // read the host from it.
        System.setProperty(ServerHost.PROPERTY, server.getUrl() + "/");
        // blankj's activity list follows this test's Application, as in a fresh process (an earlier test's stays in its statics)
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void consentDialogComesAfterTheSessionStateAndAgreeingCompletesTheFlowForGood() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> states = new ArrayList<>();
        int[] completed = {0};
        PolicyCallback callback = new PolicyCallback() {
            @Override public void setStatus(int status) { states.add(status); }
            @Override public void complete() { completed[0]++; }
        };
        // The session manager is enabled before the check, so the policy flow waits on the session
        // state.
        SessionManager.getInstance().setEnabled(true);

        PrivacyManager.getInstance().checkAndShowPolicy(activity, callback);
        // The status update is what the test expects to let the flow go on to show its dialog.
        SessionManager.getInstance().updateStatus(3);
        // The wait ends when either a dialog is shown or complete has been called. By then the
        // server must have received at least one request.
        assertTrue(SessionTest.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || completed[0] > 0));
        assertTrue(server.getReceived().size() > 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the agreement; idling the looper runs the callbacks the click
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // Status 0 comes before the dialog and 1 after agreeing, and complete has been called
        // exactly once.
        assertEquals(List.of(0, 1), states);
        assertEquals(1, completed[0]);
        // After consent, the check calls complete without showing a dialog, and it does so before
        // any looper idle.
        PrivacyManager.getInstance().checkAndShowPolicy(activity, callback);
        assertEquals(2, completed[0]);
    }

    @Test
    public void revokingTheConsentLogsOutToTheNoticeScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PrivacyManager.getInstance().showRevokeDialog(activity);
        // The latest dialog is the revoke dialog opened on the line above, and its positive button
        // confirms the revoke.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // due tasks only: the app's exit 100 ms later stays queued

        assertEquals(LogoutTipActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
