/*
 * Runs the launcher's quiz page under Robolectric. Each test starts MainActivity and takes the
 * first fragment's view as the VideoQuanWebView. It then talks to the page's JS bridge through
 * call, which wraps the argument as {"data": arg} and drains the main looper so posted work
 * finishes before any assert. pageLoaded fires the WebViewClient's page-finished callback
 * directly; that is the point where held init data becomes a quiz layer. The asserts read state
 * from getInstance objects such as VideoAdController and ShowCountCache, which videoInit and the
 * bridge fill in.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.manager.SoundPoolManager;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.view.TimeOutProgressBarView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import unnamed.ExamBridgeReporter;
import unnamed.WrapperChainTest;
import unnamed.ShowCountCache;
import unnamed.VideoAdController;
import unnamed.WithdrawGuideHelper;
import wendu.dsbridge.CompletionHandler;

/**
 * The quiz page of the launcher (MainActivity → VideoWebViewFragment → VideoQuanWebView),
 * driven through its JS bridge as the page drives it (DWebView.call with the page's {"data": …}). The bridge's
 * JSON keys are hidden strings (""), so every one-value argument is {"": value}. The quiz layers themselves
 * (AnswerVideoView, ChallengeAnswerVideoView) cannot be built here: their answer buttons and countdown parse
 * colours from hidden strings. The answer and challenge steps are checked on what they rest on: the page's data in
 * VideoAdController, the reward cue rule, the result report to the page, the layer chosen, the warning sound.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private ActivityController<MainActivity> launcher;
    /**
     * The cast assumes the first fragment's root view is a VideoQuanWebView. Any other view type
     * fails every test in setup with a ClassCastException.
     */
    private VideoQuanWebView page;

    @Before
    public void startQuizPage() {
        // setup() runs create, start and resume, and visible() attaches the window. The fragment's
        // view, and the ids looked up under it, exist only after this.
        launcher = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Fragment index 0 is taken as the quiz page, so the launcher must add that fragment
        // first.
        page = (VideoQuanWebView) launcher.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    @After
    public void closeLauncher() {
        launcher.get().finish();
    }

    /**
     * Returns the bridge method's synchronous answer string. For example, call("videoInit", bean)
     * sends the text {"data":{…bean…}} to the page-side call.
     */
    private String call(String method, Object arg) throws Exception {
        String answer = page.getInnerWebView().call(method, new JSONObject().put("data", arg).toString());
        // Without this idle, handlers posted by the bridge method would still be queued, and the
        // asserts would see the state from before the call.
        ShadowLooper.idleMainLooper();
        return answer;
    }

    private void pageLoaded() {
        // Robolectric loads no real page, so the installed client is fetched through the shadow
        // and told the page finished. An empty URL is enough for this.
        shadowOf(page.getInnerWebView()).getWebViewClient().onPageFinished(page.getInnerWebView(), "");
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject exam(int id, String question, String correct, String wrong) throws Exception {
        return new JSONObject().put("examId", id).put("question", question).put("playUrl", "http://127.0.0.1/exam" + id + ".mp4")
                .put("answerVos", new JSONArray()
                        .put(new JSONObject().put("answerName", correct).put("correct", true))
                        .put(new JSONObject().put("answerName", wrong).put("correct", false)));
    }

    /**
     * Fixed defaults are height 300, ad start 0, ad interval 1 and a 4 s answer timeout. Tests
     * override single keys afterwards, because JSONObject.put replaces an existing key.
     */
    private static JSONObject initBean(int gameType, JSONObject... exams) throws Exception {
        return new JSONObject().put("gameType", gameType).put("height", 300).put("adVideoStart", 0).put("adVideoInterval", 1)
                .put("answerTimeoutSec", 4).put("questionViewTip", "")
                .put("examGroupInfo", new JSONObject().put("exams", new JSONArray(Arrays.asList(exams))));
    }

    /**
     * A child count of 0 here means no quiz layer has been added yet.
     */
    private ViewGroup quizLayer() {
        return page.findViewById(R.id.container_fl);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The exception's trace passes through the class. */
    private static boolean thrownIn(Throwable e, Class<?> where) {
        // Walks the whole cause chain and every stack frame of each throwable. This matters
        // because the constructor's failure can arrive wrapped by whatever ran it from the looper.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement el : t.getStackTrace()) {
                if (el.getClassName().equals(where.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bridgeHandsThePageDataOnAndHoldsTheQuizUntilThePageIsReady() throws Exception {
        // With answerExamTotal 4, the next line expects a next question number of 5, one past the
        // total already answered. withdrawGuide 1 turns the guide on.
        call("videoInit", initBean(0, exam(1, "q1", "a", "b")).put("answerExamTotal", 4).put("withdrawGuide", 1));
        assertEquals("the native side took the page's data", 5, VideoAdController.getInstance().getNextQuestionNumber());
        assertTrue(WithdrawGuideHelper.instance.isGuideEnabled());
        assertEquals("held until the page is ready", 0, quizLayer().getChildCount());

        // page ready: the held data builds the normal quiz layer, whose answer buttons take their colours from
        // hidden strings ("" here), which no colour parses
        RuntimeException built = assertThrows(RuntimeException.class, this::pageLoaded);
        assertTrue(thrownIn(built, AnswerVideoView.class));

        // The bridge's answer is JSON whose "data" field is itself a JSON string. It is therefore
        // parsed twice.
        JSONObject size = new JSONObject(new JSONObject(call("getContainerSize", new JSONObject())).getString("data"));
        assertTrue("the container's size in dp", size.getInt("") > 0);
    }

    @Test
    public void normalQuizRewardCueIsDueAtTheIntervalOnceThePageAsksAndResultsGoToThePage() throws Exception {
        // Uses ad start 1 and ad interval 2. A correct total of 2 makes the cue due, while 3 does
        // not, even when the page has asked.
        call("videoInit", initBean(0, exam(1, "q1", "right", "wrong")).put("adVideoStart", 1).put("adVideoInterval", 2));
        VideoAdController ads = VideoAdController.getInstance();
        // what the quiz layer sets from the page's pageSelect answer (AnswerWebCallbackBean)
        ads.setCorrectTotal(2);
        assertFalse("the page has not asked for the reward ad", ads.checkExcitationAd());
        // A true answer clears the page's ask, so the flag must be set again before each cue.
        ads.setNeedShowExcitationAd(true);
        assertTrue(ads.checkExcitationAd());
        assertFalse("shown once per ask", ads.checkExcitationAd());
        ads.setNeedShowExcitationAd(true);
        ads.setCorrectTotal(3);
        assertFalse("not at the interval", ads.checkExcitationAd());

        // Saves the last loaded URL so the report's own loadUrl can be told apart from earlier
        // loads.
        String before = shadowOf(page.getInnerWebView()).getLastLoadedUrl();
        // Parsed with fastjson so that toJavaObject can map the JSON onto the Exam bean that
        // reportResult takes.
        com.alibaba.fastjson.JSONObject exam = com.alibaba.fastjson.JSON.parseObject(exam(1, "q1", "right", "wrong").toString());
        ExamBridgeReporter.INSTANCE.reportResult(page.getInnerWebView(),
                exam.toJavaObject(com.syvetor.answer.bean.ExamGroupDto.Exam.class), 0, 0, true, false, false, false);
        String reported = shadowOf(page.getInnerWebView()).getLastLoadedUrl();
        assertNotEquals("the result goes to the page", before, reported);
        // The report reaches the page as a loaded URL ending in a closing parenthesis, which is
        // the shape of a script function call.
        assertTrue(reported.endsWith(")"));
    }

    @Test
    public void challengeQuizTakesItsTimeLimitBuildsTheChallengeLayerAndPlaysTheWarningSound() throws Exception {
        // gameType 3 selects the challenge layer, and timeout 7 replaces initBean's default of 4.
        // The next line checks that the controller took it.
        call("videoInit", initBean(3, exam(1, "q1", "right", "wrong")).put("answerTimeoutSec", 7));
        assertEquals(7, VideoAdController.getInstance().getAnswerTimeoutSec());
        RuntimeException built = assertThrows(RuntimeException.class, this::pageLoaded);
        assertTrue("gameType 3 builds the challenge layer", thrownIn(built, ChallengeAnswerVideoView.class));

        SoundPoolManager sound = SoundPoolManager.Companion.getInstance();
        // Loading comes before playing so that the pool holds the warning resource when playSound
        // runs.
        sound.loadSound();
        sound.playSound();
        // The pool is read by reflection from the same manager instance that played the sound, so
        // the shadow records the play.
        SoundPool pool = (SoundPool) soundPoolOf(sound);
        assertTrue("the warning of the last seconds", shadowOf(pool).wasResourcePlayed(R.raw.time_out_warn));
    }

    private static Object soundPoolOf(Object manager) throws Exception {
        // The field holds a kotlin Lazy. getValue returns the pool it holds, creating it first if
        // nothing has asked for it yet.
        Field field = manager.getClass().getDeclaredField("mSoundPool$delegate");
        field.setAccessible(true);
        return ((Lazy<?>) field.get(manager)).getValue();
    }

    @Test
    public void inQuizAdPageShowsItsLoadedAdOnceAndGoesWhenItCloses() throws Exception {
        // the placement's reward unit and its network, put in place by hand (their names are hidden)
        WrapperChainTest.putBaiduSourceInPlace();
        // Caches the "inner" position with ad type 6 and this unit id. That name matches the one
        // the ask below sends.
        WrapperChainTest.cacheBaiduPosition("inner", 6, "7311006");
        // The page is made ready before the bridge is asked to put the ad page up.
        pageLoaded();
        VideoWebInterface bridge = (VideoWebInterface) page.getJsBridge();
        List<String> statuses = new ArrayList<>();
        CompletionHandler handler = new CompletionHandler() {
            @Override public void complete(String retValue) { statuses.add(retValue); }
            @Override public void setProgressData(String value) { statuses.add(value); }
        };
        // Sets a progress of 3000 ms. The last key carries the position name "inner" that was
        // cached above.
        JSONObject ask = new JSONObject().put("title", "Ad title").put("desc", "Ad desc").put("progressTimeMillis", 3000).put("", "inner");
        // A baseline is taken because counts from earlier tests in the same process can remain.
        // The assert below compares against this value plus one.
        int shownBefore = ShowCountCache.getInstance().getTodayShowCount("inner");
        bridge.showSplashInnerA(ask, handler);

        // the ad loads once and the page shows it through the wrapper's show; the page goes when it closes
        WrapperChainTest.waitFor(() -> statuses.size() >= 7);
        // Advances the main looper by 6 s, past the 3000 ms progress, so the timed close and
        // dismiss steps have run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // the page's status key is hidden (""), and the ad's source data overwrites it after init
        assertEquals("init, load, ready, start, complete, close, dismiss", 7, statuses.size());
        assertEquals("init first", 1, new JSONObject(statuses.get(0)).getInt(""));
        assertEquals("shown once", shownBefore + 1, ShowCountCache.getInstance().getTodayShowCount("inner"));
        ViewGroup adRoot = page.findViewById(R.id.answer_a_view);
        assertEquals("the ad page was put up over the quiz", View.VISIBLE, adRoot.getVisibility());
        assertEquals("and taken down", 0, adRoot.getChildCount());
    }

    @Test
    public void anAnswerViewBoundWhileShownRunsItsProgress() {
        // The view is added to the content before bind, so it is attached while bound. That is the
        // case this test covers.
        AnswerAView view = new AnswerAView(launcher.get());
        ((ViewGroup) launcher.get().findViewById(android.R.id.content)).addView(view);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 3000;
        view.bind(bean);
        // After 1 s of the 3000 ms progress, the bar must have moved above 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((ProgressBar) view.findViewById(R.id.progress_bar)).getProgress() > 0);
    }

    @Test
    public void aCancelledCountdownDoesNotEndAsTimedOut() {
        TimeOutProgressBarView countdown = new TimeOutProgressBarView(launcher.get());
        List<String> ends = new ArrayList<>();
        // The end callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        countdown.startAnimation(4, 0, null, () -> { ends.add("timed out"); return Unit.INSTANCE; });
        countdown.cancelAnimation();
        // Runs 5 s of main-looper time, so any end callback still posted after the cancel would
        // have run and been recorded.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, ends.size());
    }
}
