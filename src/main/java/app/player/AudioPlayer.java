/*
 * Plays one track at a time on a single shared MediaPlayer and reports progress, pause changes and
 * resets to one PlayerListener. play resets the player with the new source and prepares it
 * asynchronously; onPrepared reads the duration and, if playing is still set, starts playback and
 * a progressUpdater repeating every 200 ms. The playing flag is shared between these steps: pause
 * and stop clear it, and the updater cancels itself whenever it finds it false or the player gone.
 * stop releases the player, and the next play creates a new one.
 */
package app.player;

import android.media.MediaPlayer;

import app.util.TimeFormatter;
import app.task.TaskScheduler;
import app.constants.AppConstants;

/**单例模式 -全局唯一资源*/
public class AudioPlayer {

    public static AudioPlayer instance;

    public MediaPlayer mediaPlayer;
    /**总时间*/
    public int duration = 0;
    /**播放进度*/
    public int position = 0;

    /**播放状态*/
    public boolean playing = false;

    public PlayerListener listener;

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The updater stops itself rather than relying on every caller to cancel it.
            if (!playing || mediaPlayer == null) {
                TaskScheduler.cancel(this);
                return;
            }
            // run only checks state; the position read and listener call are posted as a separate
            // task.
            TaskScheduler.post(() -> {
                updateProgress();
            });
        }

        private void updateProgress() {
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
                // A zero position is reported as 0% without dividing by the duration.
                if (position == 0) {
                    if (listener != null) {
                        listener.onProgress(TimeFormatter.formatDuration(0), TimeFormatter.formatDuration(duration), 0);
                    }
                } else {
                    // Float division keeps the fraction, e.g. 30000 ms of 120000 ms gives 0.25 *
                    // 100 = 25; integer division would give 0.
                    int percent = (int) ((float)position / duration * 100);
                    if (listener != null) {
                        listener.onProgress(TimeFormatter.formatDuration(position), TimeFormatter.formatDuration(duration), percent);
                    }
                }
            }
        }
    };

    public void play(String url, boolean loop, PlayerListener playerListener) {
        // The listener is replaced on every call, even one with an empty url that returns right
        // after.
        this.listener = playerListener;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (url.isEmpty()) {
            return;
        }
        if (listener != null) {
            // duration still holds the previous track's value here until onPrepared replaces it.
            listener.onProgress(TimeFormatter.formatDuration(0), TimeFormatter.formatDuration(duration), 0);
        }
        try {
            // URLs containing AppConstants.HTTP_SCHEME that are not yet cached are played through the
            // proxy cache URL.
            if (url.contains(AppConstants.HTTP_SCHEME) && !VideoCache.getInstance().isCached(url)) {
                url = VideoCache.getInstance().getProxyUrl(url);
            }
            // A player used for an earlier track is reset first, or setDataSource throws.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);

            // playing is set now so that a pause while preparing clears it and onPrepared waits.
            playing = true;
            // 异步
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(mp -> {
                onPrepared(mp);
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                onCompletion(loop, mp);
            });
        } catch (Exception e) {
        }
    }

    /**
     * playing is set by play() before the updater is scheduled, because the updater stops itself
     * while playing is false. A pause while preparing cleared it, so the player waits for resume().
     */
    private void onPrepared(MediaPlayer mp) {
        // 准备完毕
        // 获取文件总时长(ms毫秒)
        duration = mediaPlayer.getDuration();
        // Preparation finished after a pause, so playback waits for resume; duration is still
        // stored for it.
        if (!playing) {
            return;
        }
        // 启动进度更新任务
        TaskScheduler.scheduleAtFixedRate(0, 200, progressUpdater);
        mp.start();
        if (listener != null) {
            listener.onPausedChanged(false);
        }
    }

    private void onCompletion(boolean loop, MediaPlayer mp) {
        // 播放完毕
        if (!loop) {
            // 取消 进度条跟新任务
            TaskScheduler.cancel(progressUpdater);
            if (listener != null) {
                // The last tick is forced to 100% because the updater may have stopped short of
                // the end.
                listener.onProgress(TimeFormatter.formatDuration(duration), TimeFormatter.formatDuration(duration), 100);
            }
            position = 0;
            TaskScheduler.cancel(progressUpdater);
            // After completion the player is no longer playing, so pause only clears playing and
            // cancels the updater; the listener is told explicitly below.
            pause(); // 兜底
            if (listener != null) {
                listener.onReset();
                listener.onPausedChanged(true);
            }
        } else {
            // Looping restarts the same prepared source while the updater keeps running.
            mediaPlayer.start();
        }
    }

    public void pause() {
        TaskScheduler.cancel(progressUpdater);
        playing = false;
        // The listener is told only when a playing track was actually paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPausedChanged(true);
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            playing = true;
            if (duration != 0) {
                // Playback continues from the saved position, e.g. a pause at 45000 ms resumes at
                // 45000; after completion position is 0 and the track starts over.
                mediaPlayer.seekTo(position);
            }
            mediaPlayer.start();
            TaskScheduler.scheduleAtFixedRate(0, 200, progressUpdater);
            if (listener != null) {
                listener.onPausedChanged(false);
            }
        }
    }

    public void stop() {
        TaskScheduler.cancel(progressUpdater);
        playing = false;
        if (mediaPlayer != null) {
            position = 0;
            mediaPlayer.pause();
            // Released and nulled, so later pause and resume do nothing until play builds a new
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
            if (listener != null) {
                listener.onProgress(TimeFormatter.formatDuration(0), TimeFormatter.formatDuration(duration), 0);
                listener.onReset();
            }
        }
    }

    public interface PlayerListener {
        void onProgress(String currentTime, String duration, int progress);
        void onReset();
        void onPausedChanged(boolean paused);
    }
}
