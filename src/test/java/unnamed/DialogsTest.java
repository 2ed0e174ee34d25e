/*
 * Each test gets a fresh resumed Activity from setUp. The footer helper inflates a load-more view
 * into a new holder and binds one status to it, and the assertions then read which child view is
 * visible and what texts it shows. The dialog tests show and dismiss each dialog, idling the main
 * looper before reading its state so that queued main-thread work has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs the code opens and the lists' load-more footers. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * setUp rebuilds both fields before each test, so no test sees another test's activity or
     * windows.
     */
    ActivityController<Activity> controller;
    Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so a dialog has a visible
        // window to attach to.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    /**
     * Each call inflates the footer root with a FrameLayout of the activity as its parent and
     * binds it at position 0, so the Fail and End checks read two separate holders.
     */
    BaseViewHolder footer(LoadMoreViewBase view, LoadMoreStatus status) {
        BaseViewHolder holder = new BaseViewHolder(view.getRootView(new FrameLayout(activity)));
        view.convert(holder, 0, status);
        return holder;
    }

    @Test
    public void loadMoreFooterShowsTheViewOfTheStatusWithItsTexts() {
        LoadMoreFooter view = new LoadMoreFooter();
        view.setNoMoreDataText("That is all");
        view.setFailPromptText("Tap to retry");
        BaseViewHolder failed = footer(view, LoadMoreStatus.Fail);
        // With Fail, only the fail view is VISIBLE, and the loading and end views are GONE.
        assertEquals(View.VISIBLE, failed.getView(view.getLoadFailViewId()).getVisibility());
        assertEquals(View.GONE, failed.getView(view.getLoadingViewId()).getVisibility());
        assertEquals(View.GONE, failed.getView(view.getLoadEndViewId()).getVisibility());
        // Only the start of the prompt text is checked, so any text the footer adds after the set
        // prompt does not fail the assertion.
        assertTrue(((TextView) failed.getView(com.syvetor.basis.R.id.tv_fail_prompt)).getText().toString().startsWith("Tap to retry"));
        // The same view object is bound again, this time with End. The no-more-data text set
        // before the first bind must still be there, because the setters act on the view and not
        // on a holder.
        BaseViewHolder end = footer(view, LoadMoreStatus.End);
        assertEquals(View.VISIBLE, end.getView(view.getLoadEndViewId()).getVisibility());
        assertEquals("That is all", ((TextView) end.getView(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }

    @Test
    public void loadingDialogShowsItsProgressUntilDismissedAndNotOnceStopped() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.showDialog();
        assertTrue(dialog.isDialogShowing());
        dialog.dismissDialog();
        // Idling runs anything the dismissal queued on the main thread before isDialogShowing is
        // read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isDialogShowing());
        // Unlike showDialog and dismissDialog, the plain Dialog show and dismiss pair leaves the
        // dialog stopped, and a later showDialog must then not show it.
        dialog.show();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isStopped());
        dialog.showDialog();
        assertFalse(dialog.isDialogShowing());
    }

    @Test
    public void customLayoutDialogShowsItsLayoutAndIsNoLongerStoppedWhenShownAgain() {
        // The load-more layout serves only as some layout to inflate; the test checks that the
        // view is attached, not what it contains.
        CustomLayoutDialog dialog = new CustomLayoutDialog(activity, com.syvetor.basis.R.layout.view_simple_load_more2);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // A view reports isAttachedToWindow only after its dialog window has been added, which is
        // why the looper idles first.
        assertTrue(dialog.getContentView().isAttachedToWindow());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isStopped());
        // There is no idle here, so isStopped must already be false when show returns.
        dialog.show();
        assertFalse(dialog.isStopped());
    }
}
