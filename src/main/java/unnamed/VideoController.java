package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The native video quiz layer (BaseAnswerVideoView and its kinds) as its host web view drives it.
 */
public interface VideoController {

    void passTouchEvent(MotionEvent ev);

    void onVideoInit(VideoInitBean videoInitBean);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void enableAutoPlay(boolean enable);

    /** The areas the page must leave free for the video layer. */
    List<DisableTouchAreaBean> getTouchAreas();

    /** Whether an answer may be chosen now. */
    void updateCanAdvance(boolean canAdvance);

    void onWebCallback(AnswerWebCallbackBean bridgeInfo);

    /** Shows (or stops) the guide to the correct answer. */
    void refreshAnswerState(boolean showAnswer);

    void onVisibilityChanged(boolean visible);

    void setVideoShow(boolean show);

    void onRestart();
}
