/*
 * Stand-in for MyVideoView of the xyz.doikki player fork (not served by a registry; its members keep the
 * fork's short names the project calls). It hands playing on to Android's own android.widget.VideoView and
 * reports the play state (-1 error, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed) and the
 * position (seconds, once a second while playing) to its listeners.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class MyVideoView<T> extends FrameLayout {

    /** Play-state listener. */
    public interface Il1l {
        void onPlayStateChanged(int playState);
    }

    /** Position listener (seconds played). */
    public interface iIiil1 {
        void onTimeUpdate(int time);
    }

    public static final int STATE_ERROR = -1;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final VideoView videoView;
    private final List<Il1l> stateListeners = new ArrayList<>();
    private iIiil1 timeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looping;
    private String currentKey;
    private int state;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                if (timeListener != null) {
                    timeListener.onTimeUpdate(videoView.getCurrentPosition() / 1000);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MyVideoView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            setState(STATE_PREPARED);
            videoView.start();
            setState(STATE_PLAYING);
        });
        videoView.setOnCompletionListener(mp -> setState(STATE_PLAYBACK_COMPLETED));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
    }

    /** Sets the screen scale type (the VideoView keeps its own scaling). */
    public void I1IlII(int type) {
    }

    /** Sets whether the video loops. */
    public void lliIIliliI(boolean looping) {
        this.looping = looping;
    }

    /** Adds a play-state listener. */
    public void i1IIIill(Il1l listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /** Sets the position listener. */
    public void II11Il1(iIiil1 listener) {
        timeListener = listener;
    }

    /** The key of the video now set (the address it was asked to play). */
    public String liIil1lI1() {
        return currentKey;
    }

    /** Plays the current video again from its start. */
    public void iiIlil() {
        if (currentKey == null) {
            return;
        }
        videoView.seekTo(0);
        videoView.start();
        setState(STATE_PLAYING);
    }

    /** Plays the video at url (a local path or an address), kept under key. */
    public void li1i1li(String url, String key) {
        currentKey = key;
        setState(STATE_PREPARING);
        videoView.setVideoPath(url);
    }

    /** Releases the player. */
    public void lli1lI1l() {
        handler.removeCallbacks(progress);
        videoView.stopPlayback();
        currentKey = null;
        state = 0;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            videoView.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Resumes a paused video. */
    public void lilI1II1I() {
        if (state == STATE_PAUSED) {
            videoView.start();
            setState(STATE_PLAYING);
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Il1l l : new ArrayList<>(stateListeners)) {
            l.onPlayStateChanged(newState);
        }
        handler.removeCallbacks(progress);
        if (newState == STATE_PLAYING) {
            handler.postDelayed(progress, 1000);
        }
    }
}
