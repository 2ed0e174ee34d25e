/*
 * Keeps quiz answer counters and decides, from a VideoInitBean configuration, when to show
 * rewarded video, treasure-box and per-challenge answer ads. One shared instance holds all the
 * state. initData must run first, because most checks read videoInitBean without a null test.
 * Callers then update correctTotal and correctTotalEachChallenge through the setters before asking
 * the should and check methods. The video, excitation and box checks share one rule: trigger every
 * N correct answers after a start count. The box check also enforces a minimum time since the last
 * video and remembers which count it already handled. A separate helper turns a TextView tip into
 * a clickable give-up link.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoAdController {
    /**
     * Created lazily by getInstance and shared by all callers, so counters persist between calls
     * until initData resets them.
     */
    private static VideoAdController instance;

    /**
     * The correctTotal at which shouldShowAdBox last handled a box slot, whether the box was
     * allowed or suppressed by the time gap. Zero means no slot has been handled since initData.
     */
    private int lastAdBoxCorrectTotal;
    // 视频广告配置
    private VideoInitBean videoInitBean;
    // 以下是各类广告的统计计数
    private int correctTotal;
    private long answerTimeoutSec;
    private int answerAdInterval;
    private int answerExamTotal;
    private int correctTotalEachChallenge;
    private int challengeExamTotal;
    /**
     * One-shot flag that callers set and that checkExcitationAd clears when it returns true.
     */
    private boolean needShowExcitationAd;

    private VideoAdController() {
    }

    /**
     * The outer test skips locking once the instance exists, and the inner test inside the lock
     * keeps two threads from each creating one.
     */
    public static VideoAdController getInstance() {
        if (instance == null) {
            synchronized (VideoAdController.class) {
                if (instance == null) {
                    instance = new VideoAdController();
                }
            }
        }
        return instance;
    }


    public boolean isGameTypeZero() {
        return videoInitBean.gameType == VideoInitBean.GAME_TYPE_EXCITATION;
    }

    public boolean shouldShowAdVideo() {
        // A zero interval disables video ads and also avoids a modulo by zero below.
        if (videoInitBean.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Fires on every interval-th count, with the count one past start treated as the second
        // position. Example with start 3 and interval 4: correctTotal 6 gives (6-3+1)%4 = 0, so
        // true. 7 gives 5%4, so false. 10 gives 8%4, so true. 3 itself is rejected by the strict
        // greater-than.
        boolean result = correctTotal > videoInitBean.adVideoStart && (correctTotal - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }


    public int getNextQuestionNumber() {
        // Example: with 5 questions answered, this returns 6.
        return answerExamTotal + 1;
    }

    public boolean isGameTypeTwo() {
        return videoInitBean.gameType == VideoInitBean.GAME_TYPE_EXCITATION_TREASURE_BOX;
    }

    public void setCorrectTotal(int mCorrectTotal) {
        correctTotal = mCorrectTotal;
    }

    public String getAdIconUrl() {
        // Null-safe, unlike most accessors here, so it yields an empty string before initData.
        return videoInitBean != null ? videoInitBean.adIconUrl : "";
    }

    public boolean checkExcitationAd() {
        if (videoInitBean.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        boolean result = correctTotal > videoInitBean.adVideoStart && (correctTotal - videoInitBean.adVideoStart + 1) % videoInitBean.adVideoInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + needShowExcitationAd;
        // Both the schedule and the flag must agree. The flag is cleared before returning true, so
        // a schedule match yields one excitation ad until a caller sets the flag again.
        if (result && needShowExcitationAd) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setNeedShowExcitationAd(false);
            return true;
        }
        return false;
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public void setCorrectTotalEachChallenge(int correctTotalEachChallenge) {
        this.correctTotalEachChallenge = correctTotalEachChallenge;
    }

    public boolean isGameTypeOne() {
        return videoInitBean.gameType == VideoInitBean.GAME_TYPE_TREASURE_BOX;
    }

    public String getAdBoxIconUrl() {
        return videoInitBean != null ? videoInitBean.adBoxIconUrl : "";
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getCorrectTotalEachChallenge() {
        return correctTotalEachChallenge;
    }

    public void setNeedShowExcitationAd(boolean needShowExcitationAd) {
        this.needShowExcitationAd = needShowExcitationAd;
    }

    public void setGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable giveUpAction) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The clickable range starts at the first occurrence of a marker substring within the tip
        // text. Its end is that start plus the marker's length.
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = start + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The action is optional; with null, the click is still tracked but does nothing
                // else.
                if (giveUpAction != null) {
                    giveUpAction.run();
                }
                // Reports the click to the Sensors Data analytics helper after the give-up action
                // has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super keeps the default link styling before the colour is overridden and
                // underline is forced on.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(spannableString);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it the
        // link text would not respond to taps.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public boolean shouldShowAdBox() {
        if (videoInitBean.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Same schedule as shouldShowAdVideo, but with the box start and interval.
        boolean result = correctTotal > videoInitBean.adBoxStart && (correctTotal - videoInitBean.adBoxStart + 1) % videoInitBean.adBoxInterval == 0;
        if (result) {
            // Repeated calls at a count already handled return false, so one slot triggers at most
            // one box.
            if (lastAdBoxCorrectTotal == correctTotal) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            final long lastAdVideoShowTime = JsonAdBridge.getLastShowTime();
            final long currentTime = System.currentTimeMillis();
            // Milliseconds since the last video show. adVideoIntervalTime is in seconds, so a
            // value of 30 becomes a 30000 ms minimum.
            final long currentInterval = currentTime - lastAdVideoShowTime;

            // 转换为毫秒
            long minIntervalMillis = videoInitBean.adVideoIntervalTime * 1000L;

            // 检查时间间隔
            if (lastAdVideoShowTime > 0 && currentInterval < minIntervalMillis) {
                // Reached only when a last show time above zero exists and the gap is too short.
                // Example with a 30 s minimum: a video 20 s ago gives 20000 < 30000, so the box is
                // suppressed. The count is still recorded, so the same slot is not retried.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInterval / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                lastAdBoxCorrectTotal = correctTotal;
                return false;
            }
            // Recording the count here is what isItemBoxCorrect later compares against.
            lastAdBoxCorrectTotal = correctTotal;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    /**
     * 初始化
     */
    public void initData(VideoInitBean videoInitBean) {
        // Replaces the configuration and resets the counters. lastAdBoxCorrectTotal returns to 0,
        // so no box slot counts as handled, and the per-challenge count restarts at 1.
        this.videoInitBean = videoInitBean;
        answerExamTotal = videoInitBean.answerExamTotal;
        correctTotal = videoInitBean.correctTotal;
        lastAdBoxCorrectTotal = 0;
        correctTotalEachChallenge = 1;
        answerTimeoutSec = videoInitBean.answerTimeoutSec;
        answerAdInterval = videoInitBean.answerAdInterval;
        challengeExamTotal = videoInitBean.challengeExamTotal;
    }

    public boolean shouldShowAnswerAd() {
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // The >= test excludes 0, which is a multiple of any interval. Example with interval 3:
        // counts 3, 6 and 9 are true, while 1, 2 and 4 are false.
        boolean result = correctTotalEachChallenge >= answerAdInterval && correctTotalEachChallenge % answerAdInterval == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotalEachChallenge + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        return result;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        answerExamTotal = mAnswerExamTotal;
    }

    public boolean isItemBoxCorrect(int itemBoxCorrectTotal) {
        // True only when box ads are enabled and the given nonzero count equals the count recorded
        // by the latest box slot in shouldShowAdBox. A zero on either side gives false.
        return videoInitBean.adBoxInterval != 0 && itemBoxCorrectTotal != 0 && lastAdBoxCorrectTotal != 0 && itemBoxCorrectTotal == lastAdBoxCorrectTotal;
    }

    public boolean canSkipReward() {
        return videoInitBean.canSkipReward;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }
}
