/*
 * Worker thread that prepares its own Looper and builds a decoder on it from a fixed set of hints.
 * Callers start the thread, then call awaitDecoder, which blocks until run() has created the
 * decoder.
 */
package com.calberel.android.framework.component.zxing;

import android.os.Looper;
import android.support.v4.media.a_2;

import com.google.zxing.DecodeHintType;

import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {
   public a_2 decoder;
   public final Hashtable hints;
   public final BaseScannerActivity activity;
   public final CountDownLatch decoderLatch = new CountDownLatch(1);

   public DecodeThread(BaseScannerActivity activity, String characterSet, ResultPointCollector resultPointCallback) {
      this.activity = activity;
      this.hints = new Hashtable(3);
      this.hints.put(DecodeHintType.POSSIBLE_FORMATS, BaseScannerActivity.ALL_FORMATS);
      // Hashtable rejects null values, so the character set is added only when one is given; the
      // callback must be non-null.
      if (characterSet != null) {
         this.hints.put(DecodeHintType.CHARACTER_SET, characterSet);
      }

      this.hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
   }

   public final a_2 awaitDecoder() {
      try {
         // If interrupted, the interrupt flag is restored and the returned decoder may still be
         // null.
         this.decoderLatch.await();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
      }

      return this.decoder;
   }

   @Override
   public final void run() {
      Looper.prepare();
      this.decoder = new a_2(this.activity, this.hints);
      // Counting down after the assignment publishes the decoder to waiting threads before loop()
      // takes over this thread until the looper quits.
      this.decoderLatch.countDown();
      Looper.loop();
   }
}
