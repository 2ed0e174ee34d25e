/*
 * Checks, with JUnit under Robolectric, when the quiz's ad controller reports each kind of ad as
 * due. It works from a VideoInitBean's start values and intervals and from the correct-answer
 * counts set on the controller. Each test builds a bean, initialises the controller through start,
 * sets the counts and asks the should-show methods.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.answer.bean.VideoInitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz's ad cadence (VideoAdController) from the page's init data, as the video views
 * ask it after each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdCadenceTest {

    /**
     * The controller comes from getInstance, so each test re-initialises it from its own bean
     * rather than building a fresh one.
     */
    private static VideoAdController start(VideoInitBean bean) {
        VideoAdController controller = VideoAdController.getInstance();
        controller.initData(bean);
        return controller;
    }

    @Test
    public void theAnswerAdComesAtEveryIntervalOfCorrectAnswersInAChallenge() {
        VideoInitBean bean = new VideoInitBean();
        bean.answerAdInterval = 3;
        VideoAdController controller = start(bean);

        List<Integer> shownAt = new ArrayList<>();
        // With an interval of 3, counts 1 to 7 make the ad due at 3 and 6 only; 7 leaves a
        // remainder of 1.
        for (int correct = 1; correct <= 7; correct++) {
            controller.setCorrectTotalEachChallenge(correct);
            if (controller.shouldShowAnswerAd()) {
                shownAt.add(correct);
            }
        }

        assertEquals(List.of(3, 6), shownAt);
    }

    @Test
    public void theRewardVideoIsDueFromItsStartEveryIntervalAndOfferedOncePerRequest() {
        VideoInitBean bean = new VideoInitBean();
        bean.adVideoStart = 2;
        bean.adVideoInterval = 3;
        bean.correctTotal = 4; // (4 - 2 + 1) % 3 == 0
        VideoAdController controller = start(bean);

        assertTrue(controller.shouldShowAdVideo());
        // The flag set here is taken by the first checkExcitationAd, so the second one returns
        // false.
        controller.setNeedShowExcitationAd(true);
        assertTrue(controller.checkExcitationAd());
        assertFalse(controller.checkExcitationAd());

        // (5 - 2 + 1) % 3 is 1, so the next count is not due.
        controller.setCorrectTotal(5);
        assertFalse(controller.shouldShowAdVideo());
    }

    @Test
    public void theAdBoxIsNotOfferedTwiceForTheSameCorrectCount() {
        VideoInitBean bean = new VideoInitBean();
        bean.adBoxStart = 1;
        bean.adBoxInterval = 2;
        bean.correctTotal = 2; // (2 - 1 + 1) % 2 == 0
        VideoAdController controller = start(bean);

        assertTrue(controller.shouldShowAdBox());
        // The count is unchanged, so the box is not offered a second time.
        assertFalse(controller.shouldShowAdBox());
    }

    @Test
    public void anIntervalOfZeroTurnsTheAdOff() {
        VideoInitBean bean = new VideoInitBean();
        // Only the counts are set, and the intervals stay unset, yet every ad is expected to be
        // off.
        bean.correctTotal = 6;
        VideoAdController controller = start(bean);
        controller.setCorrectTotalEachChallenge(6);

        assertFalse(controller.shouldShowAdVideo());
        assertFalse(controller.shouldShowAdBox());
        assertFalse(controller.shouldShowAnswerAd());
    }
}
