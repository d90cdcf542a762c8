/*
 * Toggles the video's sound. When unmuted, it shows the volume-off icon and sets the volume to 0;
 * when muted, it shows the volume-up icon and sets the volume to 1.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.nornenix.flagship.android.app.ui.shop.R;

public final class VideoMuteClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public VideoMuteClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity a = this.activity;
        if (!a.isMuted) {
            a.muteButton.setImageDrawable(ContextCompat.getDrawable(a.getApplicationContext(), R.drawable.ic_baseline_volume_off_24));
            a.player.setVolume(0.0F);
        } else {
            a.muteButton.setImageDrawable(ContextCompat.getDrawable(a.getApplicationContext(), R.drawable.ic_baseline_volume_up_24));
            a.player.setVolume(1.0F);
        }
        // The flag flips after the player change, so isMuted matches the volume just set; player
        // must be non-null at click time.
        a.isMuted = !a.isMuted;
    }
}
