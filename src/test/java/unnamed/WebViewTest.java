/*
 * Checks that both web view set-up paths, setupWebView and initWebView, leave a new DWebView in
 * mixed-content compatibility mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/** The web views' set-up (WebViewHelper2). */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void bothSetUpsBlockInsecureScriptsAndFramesInSecurePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each path gets its own view, so neither result comes from the other's settings.
        DWebView setUp = new DWebView(activity);
        DWebView inited = new DWebView(activity);

        WebViewHelper2.setupWebView(setUp, false, null);
        WebViewHelper2.initWebView(activity, inited, false);

        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, setUp.getSettings().getMixedContentMode());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, inited.getSettings().getMixedContentMode());
    }
}
