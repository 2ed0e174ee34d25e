package com.syvetor.answer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppBootstrap;
import unnamed.SharedPrefsHelper;

/**
 * The permission statement screen is asked for again only 24 h after a denial. (Showing the
 * statement itself throws here: its texts are hidden strings, "" with spans over their first characters.)
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void aDenialKeepsTheScreenAwayFor24Hours() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.init(app);
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));

        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(app);
        prefs.putLong("", System.currentTimeMillis() - 60 * 1000L);
        prefs.commit2();
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));

        prefs.putLong("", System.currentTimeMillis() - 25 * 3600 * 1000L);
        prefs.commit2();
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));
    }
}
