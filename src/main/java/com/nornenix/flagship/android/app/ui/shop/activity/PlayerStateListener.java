/*
 * On each playback state change, refreshes the video activity's duration and progress interval,
 * toggles its buffering spinner, and starts or stops progress reporting.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class PlayerStateListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public PlayerStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoPlayerActivity a = this.activity;
        ExoPlayer exoPlayer = a.player;
        // Duration is 0 with no player or when ExoPlayer reports TIME_UNSET; the long is narrowed
        // to int, so clips longer than about 24.8 days would wrap.
        a.durationMs = exoPlayer == null || exoPlayer.getDuration() == C.TIME_UNSET ? 0 : (int) exoPlayer.getDuration();
        if (a.durationMs > 0) {
            // The interval is 5% of the duration by integer division; for example, 90000 ms gives
            // 4500 ms.
            a.progressIntervalMs = (a.durationMs * 5) / 100;
        }
        // States 2, 3 and 4 are Player.STATE_BUFFERING, STATE_READY and STATE_ENDED.
        if (state == 2) {
            a.progressBar.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            a.progressBar.setVisibility(View.GONE);
        } else if (state == 4) {
            a.reportCount = 0;
        }
        // Pending progress callbacks are removed whenever the player isn't playing and restarted
        // through reportProgress while it plays.
        if (exoPlayer == null || !exoPlayer.isPlaying()) {
            a.handler.removeCallbacks(a.progressRunnable);
        } else {
            VideoPlayerActivity.reportProgress(a);
        }
    }
}
