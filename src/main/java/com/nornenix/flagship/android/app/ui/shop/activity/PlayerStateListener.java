package com.nornenix.flagship.android.app.ui.shop.activity;

import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.w1_2;

public final class PlayerStateListener implements k1_2 {
    public final VideoPlayerActivity activity;

    public PlayerStateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(int state) {
        VideoPlayerActivity a = this.activity;
        w1_2 exoPlayer = a.player;
        // Duration is re-read on every call; with no player it becomes 0 and the progress interval
        // keeps its last value.
        a.durationMs = exoPlayer == null ? 0 : (int) exoPlayer.getDuration();
        if (a.durationMs > 0) {
            // The progress interval is 5% of the duration, e.g. 60000 ms gives 3000 ms.
            a.progressIntervalMs = (a.durationMs * 5) / 100;
        }
        if (state == 2) {
            a.progressBar.setVisibility(0);
        } else if (state == 3) {
            a.progressBar.setVisibility(8);
        } else if (state == 4) {
            a.reportCount = 0;
        }
        if (!a.player.q()) {
            a.handler.removeCallbacks(a.progressRunnable);
        } else {
            VideoPlayerActivity.reportProgress(a);
        }
    }
}
