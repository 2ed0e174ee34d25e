package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The page's side of the video quiz: what the JS bridge (VideoWebInterface) asks of the web view that
 * hosts the native video layer (VideoQuanWebView).
 */
public interface VideoHost {

    /** The container of the in-quiz ad page. */
    ViewGroup getAnswerView();

    void setFocused(boolean focused);

    /** The areas of the video layer the page must leave free (the answer boxes). */
    List<DisableTouchAreaBean> getDisableTouchAreas();

    /** The areas where touches do not reach the video layer. */
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);

    /** Whether the video layer takes answers. */
    void setTouchEnabled(boolean enable);

    /** The size of the web container, as JSON. */
    String getContainerSize();

    void release();

    void setPaused(boolean paused);

    /** First quiz data: creates the video layer once the page is ready. */
    void loadVideoInit(VideoInitBean bean);

    /** New quiz data for the video layer there is. */
    void onVideoInit(VideoInitBean bean);

    /** The page's answer callback. */
    void onAnswerCallback(AnswerWebCallbackBean bean);

    void guideAnswer(boolean guide);

    void showVideo(boolean show);

    void resetVideo();
}
