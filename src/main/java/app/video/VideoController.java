/*
 * Keeps VideoView playback state (position, source URL, paused flag) across pause, resume and
 * saved-instance-state cycles. setupVideoView must run first: it stores the view, reloads the
 * three values from a saved Bundle if one is given, sets the video URI and wires the prepared,
 * completion and error listeners. Those listeners create UIEventMessage_VideoUpdate messages, keep
 * the MediaPlayer once it is prepared, and on a network-type error record the furthest position
 * reached. Every playback method checks the view for null, so calls before setup or after
 * onDestroy only change fields.
 */
package app.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.calbeza.component.components.video.UIEventMessage_VideoUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;

public final class VideoController {
    public static final String CURRENT_POSITION = "CURRENT_POSITION";
    /**
     * Matched against the extra code passed to the error listener; any of these five values counts
     * as a connectivity problem.
     */
    private static final int ERROR_CANNOT_CONNECT = -1003;
    private static final int ERROR_CONNECTION_LOST = -1005;
    private static final int ERROR_IO = -1004;
    private static final int ERROR_NOT_CONNECTED = -1001;
    private static final int ERROR_UNKNOWN_HOST = -1002;
    public static final String FULL_VIDEO_URL = "FULL_VIDEO_URL";
    public static final String PAUSED = "PAUSED";

    public static final class Defaults {
        private Defaults() {
        }
    }

    public static final Defaults Companion = new Defaults();
    /**
     * Playback position in milliseconds, as returned by VideoView.getCurrentPosition and passed to
     * seekTo.
     */
    private int currentPosition;
    private VideoView videoView;
    private String fullVideoUrl = new String();
    private boolean paused = false;
    /**
     * Set only when the view reports it is prepared; null before that and after onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private final void setupState(Bundle savedState) {
        if (savedState != null) {
            // Each saved value falls back to the current field, so a bundle missing a key leaves
            // that field as it was, such as a URL set earlier through setFullVideoUrl.
            this.currentPosition = savedState.getInt(CURRENT_POSITION, this.currentPosition);
            String string = savedState.getString(FULL_VIDEO_URL, this.fullVideoUrl);
            this.fullVideoUrl = string;
            this.paused = savedState.getBoolean(PAUSED, this.paused);
        }
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // The URL is parsed from whatever fullVideoUrl holds at this point, so setFullVideoUrl
            // or the saved bundle has to supply it before setup.
            videoView.setVideoURI(Uri.parse(this.fullVideoUrl));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    VideoController.onVideoPrepared(VideoController.this, mediaPlayer);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    new UIEventMessage_VideoUpdate(UIEventMessageType.VIDEO_VIEW_VIDEO_DID_COMPLETE);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                    boolean handled;
                    handled = VideoController.onVideoError(VideoController.this, mediaPlayer, i, i2);
                    return handled;
                }
            });
        }
        new UIEventMessage_VideoUpdate(UIEventMessageType.VIDEO_VIEW_ADJUST_VIDEO);
    }

    private static final void onVideoPrepared(VideoController controller, MediaPlayer mediaPlayer) {
        controller.mediaPlayer = mediaPlayer;
        new UIEventMessage_VideoUpdate(UIEventMessageType.VIDEO_VIEW_SHOW_VIDEO);
    }

    private static final boolean onVideoError(VideoController controller, MediaPlayer mediaPlayer, int i, int i2) {
        return controller.videoHadError(mediaPlayer, i, i2);
    }

    private final boolean videoHadError(MediaPlayer mp, int what, int extra) {
        // Only the extra code chooses the branch; what is not inspected.
        switch (extra) {
            case ERROR_CANNOT_CONNECT /* -1003 */:
            case ERROR_CONNECTION_LOST /* -1005 */:
            case ERROR_IO /* -1004 */:
            case ERROR_UNKNOWN_HOST /* -1002 */:
            case ERROR_NOT_CONNECTED /* -1001 */:
                handleConnectivityIssues(mp);
                break;
            default:
                new UIEventMessage_VideoUpdate(UIEventMessageType.VIDEO_VIEW_VIDEO_INTERRUPTED);
                break;
        }
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not called for it.
        return true;
    }

    private final void handleConnectivityIssues(MediaPlayer mp) {
        new UIEventMessage_VideoUpdate(UIEventMessageType.VIDEO_VIEW_CONNECTIVITY_ISSUES);
        // Example: a stored 12000 and a player at 8000 after a dropped stream leaves 12000, so a
        // later seek resumes from 12000.
        int savedPostion = mp.getCurrentPosition();
        // Keep the furthest position reached so playback can resume from there
        this.currentPosition = savedPostion >= this.currentPosition ? savedPostion : this.currentPosition;
    }

    public final MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final boolean isPlaying() {
        VideoView videoView = this.videoView;
        return videoView == null ? false : videoView.isPlaying();
    }

    /**
     * Resets position to 0 and clears the paused flag, view and player; fullVideoUrl is kept.
     */
    public final void onDestroy() {
        stopPlayback();
        this.paused = false;
        this.currentPosition = 0;
        this.videoView = null;
        this.mediaPlayer = null;
    }

    public final void onPause() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
            int finalPosition = videoView.getCurrentPosition();
            // Takes the larger of the two, unlike pause(), which overwrites the position with
            // wherever the view stopped.
            this.currentPosition = finalPosition >= this.currentPosition ? finalPosition : this.currentPosition;
        }
    }

    public final void onResume(boolean seekToSavedPosition) {
        // A pause made through pause() survives onResume; only playback that was not paused is
        // started again.
        if (!this.paused) {
            start();
        }
        if (seekToSavedPosition) {
            VideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.seekTo(this.currentPosition);
            }
        }
    }

    /**
     * Writes the same three keys that setupState reads back, and returns the bundle it was given.
     */
    public final Bundle onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_POSITION, this.currentPosition);
        outState.putString(FULL_VIDEO_URL, this.fullVideoUrl);
        outState.putBoolean(PAUSED, this.paused);
        return outState;
    }

    public final void pause() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
            // Overwrites rather than keeping the maximum, so seeking backwards before pausing
            // lowers the saved position.
            this.currentPosition = videoView.getCurrentPosition();
        }
        // Set even when there is no view, so a later onResume will not start playback.
        this.paused = true;
    }

    public final void restartVideoPlayback() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.resume();
            videoView.start();
            // Seeks to the view's own current position after resuming, not to the stored
            // currentPosition.
            videoView.seekTo(videoView.getCurrentPosition());
        }
    }

    public final void setFullVideoUrl(String fullVideoUrl) {
        this.fullVideoUrl = fullVideoUrl;
    }

    public final void setupVideoView(VideoView videoView, Bundle bundle) {
        this.videoView = videoView;
        setupState(bundle);
    }

    public final void start() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.start();
        }
        this.paused = false;
    }

    public final void stopPlayback() {
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
