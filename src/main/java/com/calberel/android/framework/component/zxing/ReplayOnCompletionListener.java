/*
 * Rewinds a player to position 0 when playback completes, without starting it again.
 */
package com.calberel.android.framework.component.zxing;

import android.media.MediaPlayer;

public final class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
   @Override
   public final void onCompletion(MediaPlayer player) {
      player.seekTo(0);
   }
}
