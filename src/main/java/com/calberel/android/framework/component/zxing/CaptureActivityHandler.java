/*
 * Runs a barcode scanning screen as a small state machine on the thread this handler is bound to.
 * The constructor starts a DecodeThread, starts the camera preview if needed and requests the
 * first frame and autofocus. Each frame goes to the decode thread's handler, which posts back
 * decode_succeeded or decode_failed. A shown result moves state to SUCCESS and hands it to the
 * activity, while a failure (or status 202) sets PREVIEW and requests the next frame.
 * quitSynchronously sets DONE, stops the camera and waits for the decode thread. Camera state is
 * shared through the CameraManager.instance singleton.
 */
package com.calberel.android.framework.component.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.calberel.android.framework.core.R;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import lib.barcode.decode.DecodeResult;
import shared.reader.app.component.capture.helper.CancelClickListener;
import shared.reader.app.component.capture.helper.IdleDialogClickListener;
import shared.reader.app.component.capture.helper.TryAgainClickListener;
import lib.app.android.common.component.scanner.camera.CameraManager;

import java.util.Objects;
import java.util.Vector;

public final class CaptureActivityHandler extends Handler {
  public static final int DEFAULT_CODE = 0;
  public final BaseScannerActivity activity;
  public final DecodeThread decodeThread;
  /**
   * PREVIEW while frames are being requested, SUCCESS after a shown result until a restart, DONE
   * after quitSynchronously; it gates both autofocus re-arming and restartPreviewAndDecode.
   */
  public State state;

  public CaptureActivityHandler(BaseScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
    this.activity = activity;
    this.decodeThread = new DecodeThread(activity, characterSet, new ResultPointCollector(activity.viewfinderView));
    this.decodeThread.start();
    // Starting in SUCCESS is what lets the restartPreviewAndDecode call at the end of the
    // constructor go ahead; starting in PREVIEW would make it a no-op, and no frame would ever be
    // requested.
    this.state = State.SUCCESS;
   
    CameraManager cameraManager = CameraManager.instance;
    Camera camera = cameraManager.camera;
    // The preview is started only when a camera is open and not already previewing, which keeps
    // the shared previewing flag in step with the camera.
    if (camera != null && !cameraManager.previewing) {
      camera.startPreview();
      cameraManager.previewing = true;
    }
    restartPreviewAndDecode();
  }

  public void quitSynchronously() {
    this.state = State.DONE;
    CameraManager cameraManager = CameraManager.instance;
    if (cameraManager.camera != null && cameraManager.previewing) {
      if (!cameraManager.oneShotPreview) {
    	  cameraManager.camera.setPreviewCallback(null);
      }
      cameraManager.camera.stopPreview();
      // Detaching the handler and message code from the shared preview and autofocus callbacks
      // keeps any late camera callback from posting to this handler after shutdown.
      cameraManager.previewCallback.handler = null;
      cameraManager.previewCallback.message = 0;
      cameraManager.autoFocusCallback.handler = null;
      cameraManager.autoFocusCallback.message = DEFAULT_CODE;
      cameraManager.previewing = false;
    }
    // The quit message makes the decode thread end its loop, so the join below can return; join
    // blocks the caller until then.
    Message quit = Message.obtain(this.decodeThread.awaitDecoder(), R.id.quit);
    quit.sendToTarget();
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // The interrupt flag is restored so callers can still see it, and the message cleanup below
      // still runs.
      Thread.currentThread().interrupt();
    }
    // Results the decoder posted before it stopped are dropped, so none is handled after shutdown.
    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }

  public final void restartPreviewAndDecode() {
    // Only acts from SUCCESS (the initial state and the state after a shown result); in PREVIEW or
    // DONE the call does nothing.
    if (state == State.SUCCESS) {
      state = State.PREVIEW;
      CameraManager cameraManager = CameraManager.instance;
      // One frame is requested per call; the decoder's reply drives the next request through
      // handleMessage.
      cameraManager.requestPreviewFrame(decodeThread.awaitDecoder(), R.id.decode);
      cameraManager.requestAutoFocus(this, R.id.auto_focus);
      activity.clearPreview();
    }
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == R.id.auto_focus) {
      // Autofocus is re-armed after each completion only while in PREVIEW, so it stops once a
      // result is shown or the handler quits.
      if (state == State.PREVIEW) {
    	  CameraManager cameraManager = CameraManager.instance;
        cameraManager.requestAutoFocus(this, R.id.auto_focus);
      }
    } else if (message.what == R.id.restart_preview) {
      restartPreviewAndDecode();
    } else if (message.what == R.id.decode_succeeded) {
      // With status 202 a decoded result is not shown. Scanning continues by requesting the next
      // frame.
      if (BaseScannerActivity.getScannerConfig().status == 202) {
         state = State.PREVIEW;
         CameraManager cameraManager = CameraManager.instance;
         cameraManager.requestPreviewFrame(decodeThread.awaitDecoder(), R.id.decode);
      } else {
        // In SUCCESS no further frame is requested until restart_preview arrives or
        // restartPreviewAndDecode is called.
        state = State.SUCCESS;
        Bundle bundle = message.getData();
        Bitmap barcode = null;
        if (bundle != null) {
          // The bitmap is optional; without it the result goes to displayResult with no image,
          // skipping the beep, the annotation and the source dispatch.
          barcode = (Bitmap) bundle.getParcelable("barcode_bitmap");
        }
        BaseScannerActivity baseScannerActivity = activity;
        Result rawResult = (Result) message.obj;
        DecodeResult decoded = new DecodeResult(rawResult.getText(), rawResult.getBarcodeFormat(), rawResult.getTimestamp(), rawResult.getResultMetadata());
        if (barcode == null) {
        	baseScannerActivity.displayResult(decoded, null);
        } else {
        	baseScannerActivity.noAutoViewText.setVisibility(View.GONE);
          if (baseScannerActivity.playBeep) {
             if (baseScannerActivity.mediaPlayer != null) {
                baseScannerActivity.mediaPlayer.start();
             }
          }
          ResultPoint[] points = rawResult.getResultPoints();
          // The bitmap is annotated in place: a white 3px border inset by 2px, then the result
          // points in translucent green, with exactly two points joined by a 4px line and any
          // other count drawn as 10px dots.
          if (points != null && points.length > 0) {
            Canvas canvas = new Canvas(barcode);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffffff"));
            paint.setStrokeWidth(3.0F);
            paint.setStyle(Paint.Style.STROKE);
            // For example, a 640x480 bitmap gives the border rectangle (2,2)-(638,478).
            Rect border = new Rect(2, 2, barcode.getWidth() - 2, barcode.getHeight() - 2);
            canvas.drawRect(border, paint);
            paint.setColor(Color.parseColor("#c000ff00"));
            if (points.length == 2) {
                paint.setStrokeWidth(4.0F);
                canvas.drawLine(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY(), paint);
            } else {
                paint.setStrokeWidth(10.0F);
                int length = points.length;
                for (int i = DEFAULT_CODE; i < length; i++) {
                  ResultPoint point = points[i];
                  canvas.drawPoint(point.getX(), point.getY(), paint);
                }
             }
          }
          // Dispatch uses the ordinal of source's enum constant: 0 and 1 go to handleDecode, 2
          // goes to handleDecode only when returnUrlTemplate is set and otherwise to
          // displayResult, 3 goes to displayResult, and any other ordinal does nothing. Reordering
          // that enum's constants changes this mapping.
          switch (baseScannerActivity.source.ordinal()) {
          case 0:
              baseScannerActivity.handleDecode(decoded, barcode);
              break;
          case 1:
              baseScannerActivity.handleDecode(decoded, barcode);
              break;
          case 2:
              if (baseScannerActivity.returnUrlTemplate == null) {
                 baseScannerActivity.displayResult(decoded, barcode);
              } else {
                 baseScannerActivity.handleDecode(decoded, barcode);
              }
              break;
          case 3:
              PreferenceManager.getDefaultSharedPreferences(baseScannerActivity);
              Objects.requireNonNull(BaseScannerActivity.scannerConfig);
              baseScannerActivity.displayResult(decoded, barcode);
              break;
          default:
        	  break;
          }
        }
      }
    } else if ((message.what == R.id.decode_failed)) {
      // On failure the next frame is requested at once, before any UI work, so scanning continues.
      state = State.PREVIEW;
      CameraManager cameraManager = CameraManager.instance;
      cameraManager.requestPreviewFrame(decodeThread.awaitDecoder(), R.id.decode);
      final BaseScannerActivity baseScannerActivity = activity;
      // While decodeEnabled is false, a check is scheduled 5 seconds ahead; the else branch only
      // clears the preview.
      if (!baseScannerActivity.decodeEnabled)
      {
        // A Handler built with no argument uses the calling thread's Looper, so the delayed check
        // runs on the same thread as this handler.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
          @Override
          public void run () {
           Activity current = CaptureActivityHandler.this.activity;
           // Nothing is shown unless the activity is still running and resumed.
           boolean alive = (current != null) && (!current.isFinishing());
           if (alive &&  baseScannerActivity.resumed) {
               baseScannerActivity.clearPreview();
           if(!baseScannerActivity.initialized) {
              if(!baseScannerActivity.decodeEnabled) {
                AlertDialog.Builder builder = new AlertDialog.Builder(baseScannerActivity);
                builder.setCancelable(false);
                builder.setTitle("");
                builder.setMessage(baseScannerActivity.getString(com.calberel.android.framework.ui.R.string.scan_idle_content));
                builder.setPositiveButton("Ok", new IdleDialogClickListener(baseScannerActivity, baseScannerActivity));
                AlertDialog dialogOption = builder.create();
                if (! dialogOption.isShowing())
                {
                   dialogOption.show();
                }
              }
           }
             // Once set, later failures take the else branch; if the activity was not alive and
             // resumed, decodeEnabled stays false and the next failure schedules another check.
             baseScannerActivity.decodeEnabled = true;
          }
        }
        };
        handler.postDelayed(r, 5000);
        baseScannerActivity.initialized = false;
      } else
      {
        baseScannerActivity.clearPreview();
      }
    }
    else if ((message.what == R.id.return_scan_result)) {
       // message.obj must be an Intent here; results not marked isFromShop are returned to the
       // caller at once.
       boolean fromShop = ((Intent) message.obj).getBooleanExtra("isFromShop", false);
       if (fromShop)
       {
          String scanResult = ((Intent) message.obj).getStringExtra("SCAN_RESULT");
          String scanFormat = ((Intent) message.obj).getStringExtra("SCAN_RESULT_FORMAT");
          // SCAN_RESULT_FORMAT must be present when isFromShop is true, since equals is called on
          // it; only a QR code holding a valid URL is returned.
          if (scanFormat.equals(BarcodeFormat.QR_CODE.toString()) && URLUtil.isValidUrl(scanResult))
          {
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
          } else {
            	// Any other shop result shows a dialog with cancel and try-again buttons, unless
            	// the activity is finishing.
            	activity.clearPreview();
                if (! (activity.isFinishing()))
                {
                   Intent intent = (Intent) message.obj;
                   Dialog dialog = new Dialog(activity);
                   dialog.setContentView(R.layout.custom_dialog_layout);
                   TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                   cancel.setTransformationMethod(null);
                   TextView tryAgain = (TextView) dialog.findViewById(R.id.btn_try_again);
                   cancel.setOnClickListener(new CancelClickListener(this, dialog, intent));
                   tryAgain.setOnClickListener(new TryAgainClickListener(this, dialog));
                   dialog.show();
                   // The window background is made transparent after show, so only the custom
                   // layout is visible.
                   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                activity.initialized = true;
          }
       } else {
    	  activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
    	  activity.finish();
       }
    } else if (message.what == R.id.launch_product_query) {
       String productUrl = (String) message.obj;
       Intent productSearch = new Intent(Intent.ACTION_VIEW, Uri.parse(productUrl));
       productSearch.addFlags(524288);
       activity.startActivity(productSearch);
    }
  }

  public enum State {
    PREVIEW, SUCCESS, DONE
  }
}
