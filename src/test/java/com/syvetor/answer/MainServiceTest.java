package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.answer.util.UserGroupTestManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.DrawOverlaysCallback;
import unnamed.PageConfig;
import unnamed.SharedPrefsHelper;

/** The main business service (ARouter provider) of the quiz. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    @Before
    public void start() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        // blankj keeps the first Application it found; each test has its own
        Utils.init(RuntimeEnvironment.getApplication());
        // a fresh store: no recent denial of the permission screen (the app's start keeps its values under the
        // same hidden key "")
        SharedPrefsHelper.getCachePrefs(RuntimeEnvironment.getApplication()).clear2();
    }


    private final AnswerMainBusinessService service = new AnswerMainBusinessService();

    @Test
    public void checkDrawOverlaysOpensThePermissionScreenAndPassesItsGrantOn() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        service.checkDrawOverlays(new DrawOverlaysCallback() {
            @Override public void onRequestPermission() { calls.add("request"); }
            @Override public void onPermissionGranted() { calls.add("granted"); }
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("[request]", calls.toString());

        // the screen tells its caller when it got the permissions
        AnswerCheckPermissionActivity.mAnswerPermissionCallback.onAllowed();
        assertEquals("[request, granted]", calls.toString());
    }

    @Test
    public void resetUserGroupTakesTheGroupsOfTheRobotConfig() throws Exception {
        service.resetUserGroup(new JSONObject().put("", new JSONObject().put("", "3,7")));
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        assertEquals("3,7", groups.getPrimaryGroup());
        assertEquals("3,7", groups.getSecondaryGroup());
        assertEquals("3,7", groups.getTertiaryGroup());
    }

    @Test
    public void displayFullAdCannotRouteItsHiddenPath() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> service.displayFullAd(null, new PageConfig(), fragment -> { }));
        // the router refuses: not started here, and the route path is a hidden string ("") anyway
        assertEquals("com.alibaba.android.arouter.exception", e.getClass().getPackage().getName());
    }
}
