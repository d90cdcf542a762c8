/*
 * Draws the scanner overlay: a dimmed mask around the camera framing rectangle, then either a
 * captured result bitmap or a bordered frame with a pulsing laser line and candidate points. While
 * no bitmap is set, each draw schedules another draw 100 ms later, giving about ten frames per
 * second. A result bitmap or a missing framing rectangle ends that cycle. On devices lacking a
 * camera or autofocus, a draw with a listener set also places and shows the activity's
 * noAutoViewText relative to the laser line.
 */
package com.calberel.android.framework.component.zxing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braintreepayments.api.n;
import com.google.zxing.ResultPoint;

import lib.app.android.common.component.scanner.camera.CameraManager;

import lib.app.android.common.component.scanner.result.MiddlePositionListener;

import java.util.HashSet;
import java.util.Iterator;

public final class ViewfinderView extends View {
   /**
    * Laser alpha cycle of eight values rising from 0 to 255 and back; at 100 ms per frame, one
    * full pulse takes 800 ms.
    */
   public static final int[] alphaSteps = new int[]{0, 64, 128, 192, 255, 192, 128, 64};
   public final Paint paint = new Paint();
   /**
    * Points gathered for the next frame; a draw that finds any swaps in a fresh set and keeps this
    * one as lastPossibleResultPoints.
    */
   public HashSet possibleResultPoints;
   public HashSet lastPossibleResultPoints;
   public final int maskColor = Color.parseColor("#60000000");
   public final int resultMaskColor = Color.parseColor("#b0000000");
   public int pulseIndex = 0;
   /**
    * When set, the darker mask is used and the bitmap replaces the frame, laser and points.
    */
   public Bitmap resultBitmap;
   public MiddlePositionListener middlePositionListener;

   public ViewfinderView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.possibleResultPoints = new HashSet(5);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Rect frame = CameraManager.instance.getFramingRect();
      if (frame != null) {
         int width = canvas.getWidth();
         int height = canvas.getHeight();
         ColorPalette palette = BaseScannerActivity.getColorPalette();
         int frameColor = palette.frameColor;
         int laserColor = palette.laserColor;
         int resultPointColor = palette.resultPointColor;
         Paint paint = this.paint;
         int maskColor;
         if (this.resultBitmap != null) {
            maskColor = this.resultMaskColor;
         } else {
            maskColor = this.maskColor;
         }

         paint.setColor(maskColor);
         float widthF = (float)width;
         // Four rectangles cover the areas above, left of, right of and below the frame; the +1
         // offsets leave the frame's right and bottom edge pixels unmasked.
         canvas.drawRect(0.0F, 0.0F, widthF, (float)frame.top, paint);
         canvas.drawRect(0.0F, (float)frame.top, (float)frame.left, (float)(frame.bottom + 1), paint);
         canvas.drawRect((float)(frame.right + 1), (float)frame.top, widthF, (float)(frame.bottom + 1), paint);
         canvas.drawRect(0.0F, (float)(frame.bottom + 1), widthF, (float)height, paint);
         if (this.resultBitmap != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(this.resultBitmap, (float)frame.left, (float)frame.top, paint);
         } else {
            paint.setColor(frameColor);
            // Border of 2-pixel bars: top, left, right (right - 1 to right + 1) and bottom (bottom
            // - 1 to bottom + 1).
            canvas.drawRect((float)frame.left, (float)frame.top, (float)(frame.right + 1), (float)(frame.top + 2), paint);
            canvas.drawRect((float)frame.left, (float)(frame.top + 2), (float)(frame.left + 2), (float)(frame.bottom - 1), paint);
            canvas.drawRect((float)(frame.right - 1), (float)frame.top, (float)(frame.right + 1), (float)(frame.bottom - 1), paint);
            canvas.drawRect((float)frame.left, (float)(frame.bottom - 1), (float)(frame.right + 1), (float)(frame.bottom + 1), paint);
            paint.setColor(laserColor);
            // setColor resets alpha, so the pulse alpha must be applied after it.
            paint.setAlpha(alphaSteps[this.pulseIndex]);
            this.pulseIndex = (this.pulseIndex + 1) % alphaSteps.length;
            // Example: top 100 and bottom 500 give height 400 and middle 300, so the laser spans y
            // 299 to 302.
            int middle = frame.height() / 2 + frame.top;
            MiddlePositionListener listener = this.middlePositionListener;
            if (listener != null) {
               BaseScannerActivity activity = (BaseScannerActivity)((n)listener).b_2;
               // autoFocusChecked becomes true only once the hint is shown, so on devices with
               // both camera features this check repeats every frame.
               if (!activity.autoFocusChecked) {
                  PackageManager packageManager = activity.getPackageManager();
                  // Without autofocus, show the focus hint just above the laser line
                  if (!packageManager.hasSystemFeature("android.hardware.camera") || !packageManager.hasSystemFeature("android.hardware.camera.autofocus")) {
                     // Converts 20 dp to pixels, for example 60 px at density 3.
                     int offset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, activity.getResources().getDisplayMetrics());
                     ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams)activity.noAutoViewText.getLayoutParams();
                     // Puts the hint's top 20 dp above the laser line, for example 300 - 60 = 240
                     // px.
                     layoutParams.setMargins(0, middle - offset, 0, 0);
                     activity.noAutoViewText.setLayoutParams(layoutParams);
                     activity.noAutoViewText.setVisibility(View.VISIBLE);
                     activity.autoFocusChecked = true;
                  }
               }
            }

            canvas.drawRect((float)(frame.left + 2), (float)(middle - 1), (float)(frame.right - 1), (float)(middle + 2), paint);
            HashSet currentPoints = this.possibleResultPoints;
            HashSet lastPoints = this.lastPossibleResultPoints;
            // An empty current set clears the stored older set, yet the local lastPoints is still
            // drawn faded once below.
            if (currentPoints.isEmpty()) {
               this.lastPossibleResultPoints = null;
            } else {
               this.possibleResultPoints = new HashSet(5);
               this.lastPossibleResultPoints = currentPoints;
               paint.setAlpha(255);
               paint.setColor(resultPointColor);
               Iterator iterator = currentPoints.iterator();

               while(iterator.hasNext()) {
                  ResultPoint point = (ResultPoint)iterator.next();
                  // Point coordinates are relative to the frame, so its left and top are added;
                  // each point becomes a dot of radius 3.
                  canvas.drawCircle((float)frame.left + point.getX(), (float)frame.top + point.getY(), 3.0F, paint);
               }
            }

            if (lastPoints != null) {
               // The previous frame's points are drawn at about half opacity, giving a one-frame
               // fading trail.
               paint.setAlpha(127);
               paint.setColor(resultPointColor);
               Iterator iterator = lastPoints.iterator();

               while(iterator.hasNext()) {
                  ResultPoint point = (ResultPoint)iterator.next();
                  canvas.drawCircle((float)frame.left + point.getX(), (float)frame.top + point.getY(), 3.0F, paint);
               }
            }

            this.postInvalidateDelayed(100L, 0, 0, width, height);
         }
      }
   }

   public void setMiddlePositionListener(MiddlePositionListener listener) {
      this.middlePositionListener = listener;
   }
}
