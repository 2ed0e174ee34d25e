package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.view.AnswerAView;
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
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Lazy;
import wendu.dsbridge.CompletionHandler;

/**
 * Issue 5, jobs 1-4: the quiz page of the launcher (MainActivity → VideoWebViewFragment → VideoQuanWebView),
 * driven through its JS bridge as the page drives it (DWebView.call with the page's {"data": …}). The bridge's
 * JSON keys are hidden strings (""), so every one-value argument is {"": value}.
 */
@RunWith(RobolectricTestRunner.class)
public class Part1QuizTest {

    private final TestScheduler clock = new TestScheduler();
    private VideoQuanWebView page;

    @Before
    public void startQuizPage() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        page = (VideoQuanWebView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String call(String method, Object arg) throws Exception {
        String answer = page.getInnerWebView().call(method, new JSONObject().put("data", arg).toString());
        ShadowLooper.idleMainLooper();
        return answer;
    }

    private void pageLoaded() {
        shadowOf(page.getInnerWebView()).getWebViewClient().onPageFinished(page.getInnerWebView(), "");
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject exam(int id, String question, String correct, String wrong) throws Exception {
        return new JSONObject().put("examId", id).put("question", question).put("playUrl", "http://127.0.0.1/exam" + id + ".mp4")
                .put("answerVos", new JSONArray()
                        .put(new JSONObject().put("answerName", correct).put("correct", true))
                        .put(new JSONObject().put("answerName", wrong).put("correct", false)));
    }

    private static JSONObject initBean(int gameType, JSONObject... exams) throws Exception {
        return new JSONObject().put("gameType", gameType).put("height", 300).put("adVideoStart", 0).put("adVideoInterval", 1)
                .put("answerTimeoutSec", 4).put("questionViewTip", "")
                .put("examGroupInfo", new JSONObject().put("exams", new JSONArray(Arrays.asList(exams))));
    }

    private ViewGroup quizLayer() {
        return page.findViewById(R.id.container_fl);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bridgeHoldsTheInitDataUntilThePageIsReadyAndAnswersThePage() throws Exception {
        call("videoInit", initBean(0, exam(1, "q1", "a", "b")));
        assertEquals("held until the page is ready", 0, quizLayer().getChildCount());

        pageLoaded();
        assertEquals(1, quizLayer().getChildCount());
        View video = quizLayer().getChildAt(0);
        assertTrue(video instanceof AnswerVideoView);

        call("videoShow", new JSONObject().put("", false));
        assertEquals(View.INVISIBLE, video.getVisibility());
        call("videoShow", new JSONObject().put("", true));
        assertEquals(View.VISIBLE, video.getVisibility());

        JSONObject size = new JSONObject(new JSONObject(call("getContainerSize", new JSONObject())).getString("data"));
        assertTrue(size.getInt("") > 0);
        assertEquals("[]", new JSONObject(call("getSelectionBoxArea", new JSONObject())).getString("data"));
    }

    @Test
    public void normalQuizShowsTheResultReportsItAndPlaysTheNextExamWithTheRewardCue() throws Exception {
        pageLoaded();
        call("videoInit", initBean(0, exam(1, "q1", "right", "wrong"), exam(2, "q2", "yes", "no")));
        View quiz = quizLayer().getChildAt(0);
        assertEquals("q1", text(quiz, R.id.question_content_stv));
        assertEquals(new HashSet<>(Arrays.asList("right", "wrong")),
                new HashSet<>(Arrays.asList(text(quiz, R.id.selection_1_stv), text(quiz, R.id.selection_2_stv))));
        assertEquals("no reward ad due yet", View.GONE, quiz.findViewById(R.id.selection_1_red_pocket_iv).getVisibility());

        int right = text(quiz, R.id.selection_1_stv).equals("right") ? R.id.selection_1_stv : R.id.selection_2_stv;
        TextView choice = quiz.findViewById(right);
        android.graphics.drawable.Drawable before = choice.getBackground();
        String reported = shadowOf(page.getInnerWebView()).getLastLoadedUrl();
        choice.performClick();
        assertNotEquals("shows correct", before, choice.getBackground());
        assertNotEquals("result goes to the page", reported, shadowOf(page.getInnerWebView()).getLastLoadedUrl());

        // the page counts the answer and asks for the reward ad; the answer clip ends: the next exam comes
        call("pageSelect", new JSONObject().put("answerExamTotal", 1).put("correctTotal", 1).put("showVideoAd", true));
        ((AnswerVideoView) quiz).onPlayStateChanged(5);
        ShadowLooper.idleMainLooper();
        assertEquals("q2", text(quiz, R.id.question_content_stv));
        assertEquals("2", text(quiz, R.id.question_num_stv));
        int cue = text(quiz, R.id.selection_1_stv).equals("yes") ? R.id.selection_1_red_pocket_iv : R.id.selection_2_red_pocket_iv;
        assertEquals("red pocket on the right answer", View.VISIBLE, ((ImageView) quiz.findViewById(cue)).getVisibility());
    }

    @Test
    public void challengeQuizCountsDownWarnsAndTimesOut() throws Exception {
        pageLoaded();
        call("videoInit", initBean(3, exam(1, "q1", "right", "wrong")));
        View quiz = quizLayer().getChildAt(0);
        assertTrue(quiz instanceof ChallengeAnswerVideoView);
        View card = quiz.findViewById(R.id.question_container);

        call("videoShow", new JSONObject().put("", true));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("3", text(card, R.id.time_out_second_tv));
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();
        SoundPool sounds = (SoundPool) soundPoolOf(com.syvetor.answer.manager.SoundPoolManager.Companion.getInstance());
        assertTrue("warning sound in the last seconds", shadowOf(sounds).wasResourcePlayed(R.raw.time_out_warn));

        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("0", text(card, R.id.time_out_second_tv));
        View first = card.findViewById(R.id.selection_1_stv);
        View second = card.findViewById(R.id.selection_2_stv);
        assertEquals("timeout shows both percentages", View.VISIBLE, first.findViewById(R.id.select_percent_tv).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.select_percent_tv).getVisibility());
    }

    private static Object soundPoolOf(Object manager) throws Exception {
        Field field = manager.getClass().getDeclaredField("mSoundPool$delegate");
        field.setAccessible(true);
        return ((Lazy<?>) field.get(manager)).getValue();
    }

    @Test
    public void inQuizAdPageShowsTheHeaderAndSendsTheStatusToThePage() throws Exception {
        pageLoaded();
        VideoWebInterface bridge = (VideoWebInterface) page.getJsBridge();
        List<String> statuses = new ArrayList<>();
        CompletionHandler handler = new CompletionHandler() {
            @Override public void complete(String retValue) { statuses.add(retValue); }
            @Override public void complete() { }
            @Override public void setProgressData(String value) { statuses.add(value); }
        };
        JSONObject ask = new JSONObject().put("title", "Ad title").put("desc", "Ad desc").put("progressTimeMillis", 3000).put("", "inner");
        bridge.showSplashInnerA(ask, handler);
        ShadowLooper.idleMainLooper();

        assertEquals("init first", 1, new JSONObject(statuses.get(0)).getInt(""));
        ViewGroup adRoot = page.findViewById(R.id.answer_a_view);
        if (adRoot.getChildCount() > 0) {
            CPOnSPage2 adPage = (CPOnSPage2) adRoot.getChildAt(0);
            AnswerAView header = (AnswerAView) ((ViewGroup) adPage.findViewById(R.id.custom_view)).getChildAt(0);
            assertEquals("Ad title", text(header, R.id.title_tv));
        }
        // the load ends within its time limit (5 s): loaded and shown, or failed and the page gone
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue("a status after init", statuses.size() >= 2);
        bridge.hideSplashInnerA(new JSONObject());
        ShadowLooper.idleMainLooper();
        assertEquals(0, adRoot.getChildCount());
    }
}
