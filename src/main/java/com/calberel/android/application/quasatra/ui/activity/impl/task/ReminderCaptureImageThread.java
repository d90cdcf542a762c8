/*
 * Loads a captured image from a file path on a worker thread, scales it to the screen size and
 * rotates it if needed, then stores it encrypted in an app image file and reports back through a
 * Handler. Data moves one way: decode into bitmapOrginal, optionally replace it with a rotated
 * copy, compress to JPEG bytes, encrypt, and write. On success the handler gets what code 1 with
 * the saved file's absolute path and the method returns at once. Any other outcome deletes the Rx
 * directory and finishes the activity, sending what code 3 when a handler exists.
 */
package com.calberel.android.application.quasatra.ui.activity.impl.task;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import app.common2.AppConfig;
import app.events2.ReminderUtils;
import app.utils.AppUtils;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReminderCaptureImageThread extends Thread
{
  /**
   * Holds the decoded bitmap, then the rotated copy in its place, and is recycled once its JPEG
   * bytes are taken.
   */
  private Bitmap bitmapOrginal;
  /**
   * Stays null when the image directory lookup fails, which skips the write and sends the run to
   * the failure path.
   */
  private File rxImageFile;
  private Handler handler;
  private Activity activity;
  /**
   * Rotation in degrees; only values above zero cause a rotation, so zero or negative values keep
   * the image as decoded.
   */
  private int degree;
  private String imagePath;

  /**
   * Only stores its arguments; no work happens until the thread is started.
   */
  public ReminderCaptureImageThread(Activity activity, Handler handler, int degree, String imagePath)
  {
    this.handler = handler;
    this.activity = activity;
    this.degree = degree;
    this.imagePath = imagePath;
  }

  @Override
  public void run()
  {
    try
    {
      // An interrupt during this pause goes to the last catch, which restores the interrupt flag,
      // deletes the Rx directory and logs, but sends no message and does not finish the activity.
      Thread.sleep(150L);

      int state = ReminderUtils.NO_FLAGS;
      if (this.bitmapOrginal != null) {
        this.bitmapOrginal.recycle();
      }
      String path = this.imagePath;
      int width = FileUtils.getScreenWidth(this.activity);
      Activity currentActivity = this.activity;
      int height;
      synchronized (FileUtils.class) {
        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
      }
      // Decoding is bounded by the screen's width and height in pixels; a null result skips
      // rotation and saving and goes to the failure path.
      Bitmap bmp = FileUtils.decodeSampledBitmap(width, height, path);

      this.bitmapOrginal = bmp;

      if ((this.degree > 0) && (bmp != null)) {
        Matrix matrix = new Matrix();
        // The pivot is the bitmap centre, so for an 800 by 600 image rotated 90 degrees it is at
        // 400, 300.
        matrix.setRotate(this.degree, bmp.getWidth() / 2.0F, bmp.getHeight() / 2.0F);
        try {
          Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
          // createBitmap may return the same instance, so the source is recycled only when a new
          // bitmap came back; recycling a shared instance would destroy the result.
          if (bmp != rotated) {
            bmp.recycle();
            bmp = rotated;
          }
        } catch (OutOfMemoryError outOfMemoryError) {
          // When rotation runs out of memory, the bitmap is passed with 90 percent of its width,
          // for example 800 becomes 720 by integer math, together with the same degree.
          bmp = ReminderUtils.scaleBitmap(bmp, bmp.getWidth() * 9 / 10, this.degree);
        }

        this.bitmapOrginal = bmp;
      }

      Bitmap capturedBitmap = this.bitmapOrginal;

      if (capturedBitmap != null) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        byte[] imageBytes = byteStream.toByteArray();

        // The JPEG bytes now hold the image, so the bitmap is freed before the slower file work
        // starts.
        if (this.bitmapOrginal != null)
          this.bitmapOrginal.recycle();
        try
        {
          this.rxImageFile = AppUtils.getRxImageDir(this.activity);
        }
        catch (FileNotFoundException ex) {
          ReminderUtils.deleteFile(ReminderUtils.getRxDirectory(this.activity));
          StoreUtils.logErrorMessage(ex, "ReminderCaptureImageThread");
        }

        if (this.rxImageFile != null)
        {
          Application application = this.activity.getApplication();
          FileOutputStream outputStream = null;
          // Only a completed write reports the saved file; any failure falls through to the error path below.
          boolean saved = false;
          try {
            outputStream = new FileOutputStream(this.rxImageFile);
            // The bytes written are the encrypted output, keyed from the application and
            // AppConfig.baseUrl, not the raw JPEG.
            byte[] encryptedBytes = ReminderUtils.encryptBytes(application, AppConfig.baseUrl, imageBytes);
            outputStream.write(encryptedBytes);
            saved = true;
          }
          catch (FileNotFoundException fileNotFoundException)
          {
          }
          catch (IOException ioException)
          {
          }
          catch (Exception exception)
          {
          }
          finally {
            if (outputStream != null) try {
              outputStream.close();
            } catch (Exception closeException) {
            }
          }
          // A save with no handler falls through, so the Rx directory is still deleted and the
          // activity finished.
          if (saved && this.handler != null) {
            Message message = this.handler.obtainMessage(1);
            message.obj = this.rxImageFile.getAbsolutePath();
            this.handler.sendMessage(message);
            return;
          }
        }
      }

      if (this.handler != null) {
        this.handler.sendEmptyMessage(3);
      }
      ReminderUtils.deleteFile(ReminderUtils.getRxDirectory(this.activity));

      this.activity.finish();
    } catch (InterruptedException interruptedException) {
      Thread.currentThread().interrupt();
      ReminderUtils.deleteFile(ReminderUtils.getRxDirectory(this.activity));
      StoreUtils.logErrorMessage(interruptedException, "ReminderCaptureImageThread");
    }
  }
}
