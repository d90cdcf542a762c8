/*
 * Draws a circle with text into a new bitmap on a background thread and places it in an ImageView.
 * doInBackground takes text, key and an optional color, fills a circle as wide as the bitmap, then
 * draws the text in white, scaled and centered. onPostExecute delivers the bitmap only if the view
 * is still alive and its drawable is an AsyncBitmapDrawable pointing back at this task.
 */
package com.veltatia.mobile.walgreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import app.common2.AppHelper;
import com.calberel.mobile.android.pillreminderui.R;

import java.lang.ref.WeakReference;

public final class InitialsBitmapTask extends AsyncTask<String, Void, Bitmap> {
  /**
   * Set from the third parameter; when empty or unparseable, the circle uses light grey rgb(210,
   * 213, 215).
   */
  public String colorHex = null;
  
  public String key = null;
  
  /**
   * Weak, so a pending task does not keep a discarded view alive.
   */
  public final WeakReference imageViewReference;
  
  public final InitialsBitmapSpec spec;
  
  public InitialsBitmapTask(InitialsBitmapSpec spec, ImageView imageView) {
    this.spec = spec;
    this.imageViewReference = new WeakReference(imageView);
  }
  
  /**
   * Needs at least two params (text, key) and non-empty text, since the first glyph's bounds are
   * measured before the length is checked.
   */
  public final Bitmap doInBackground(String... params) {
    String text = params[0];
    this.key = params[1];
    if (params.length >= 3)
      this.colorHex = params[2]; 
    InitialsBitmapSpec initialsBitmapSpec = this.spec;
    int height = initialsBitmapSpec.height;
    int width = initialsBitmapSpec.width;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    // Integer half width: for width 96 the circle is centered at (48, 48) with radius 48, touching
    // every edge when height equals width; an odd 97 also gives 48.
    int radius = width / 2;
    paint.setAntiAlias(true);
    if (TextUtils.isEmpty(this.colorHex)) {
      paint.setColor(Color.rgb(210, 213, 215));
    } else {
      try {
        paint.setColor(Color.parseColor(this.colorHex));
      } catch (IllegalArgumentException illegalArgumentException) {
        paint.setColor(Color.rgb(210, 213, 215));
        String defaultText = AppHelper.defaultText;
      } 
    } 
    paint.setTextSize((int)initialsBitmapSpec.context.getResources().getDimension(R.dimen.defaulttextsizeinimage));
    float f1 = radius;
    canvas.drawCircle(f1, f1, f1, paint);
    // SRC_IN keeps new pixels only where the circle is already drawn, so the text is clipped to
    // the circle.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    Rect rect = new Rect();
    paint.getTextBounds(text, 0, 1, rect);
    int bitmapWidth = bitmap.getWidth();
    int x;
    float y;
    // A single character is centered by CENTER alignment at half the clip width; longer text is
    // rescaled and centered by hand.
    if (text.length() == 1) {
      paint.getTextBounds(text, 0, text.length(), rect);
      paint.setTextAlign(Paint.Align.CENTER);
      int clipHeight = canvas.getClipBounds().height();
      x = (int)(canvas.getClipBounds().width() / 2.0F);
      y = rect.height() / 2.0F + clipHeight / 2.0F;
    } else {
      paint.getTextBounds(text, 0, text.length(), rect);
      // Text width grows in step with size, so the new width is about bitmapWidth*48 divided by
      // the initial size; a bitmap 96 wide with text 64 wide gives size 72.
      float f = bitmapWidth * 48.0F / rect.width();
      paint.setTextSize(f);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.getTextBounds(text, 0, text.length(), rect);
      int clipHeight = canvas.getClipBounds().height();
      // Left-aligned centering: half the clip width minus half the text width minus its left
      // bearing; 96, 50 and 2 give x = 21.
      x = (int)(canvas.getClipBounds().width() / 2.0F - rect.width() / 2.0F - rect.left);
      y = rect.height() / 2.0F + clipHeight / 2.0F;
    } 
    // y puts the text's bottom half its height below the middle, and subtracting rect.bottom gives
    // the baseline. Height 96 with bounds top -30, bottom 4: y = 65, baseline 61, glyphs span 31
    // to 65, centered on 48.
    int baseline = (int)(y - rect.bottom);
    paint.setColor(Color.WHITE);
    canvas.drawText(text, x, baseline, paint);
    return bitmap;
  }
  
  public final void onPostExecute(Bitmap result) {
    Bitmap bitmap = result;
    // A cancelled task drops its result.
    if (isCancelled())
      bitmap = null; 
    if (this.imageViewReference != null && bitmap != null) {
      InitialsBitmapTask initialsBitmapTask;
      ImageView imageView = (ImageView)this.imageViewReference.get();
      if (imageView != null) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AsyncBitmapDrawable) {
          AsyncBitmapDrawable asyncBitmapDrawable = (AsyncBitmapDrawable)drawable;
          initialsBitmapTask = (InitialsBitmapTask)asyncBitmapDrawable.taskReference.get();
        } else {
          initialsBitmapTask = null;
        } 
      } else {
        initialsBitmapTask = null;
      } 
      // Identity check: if the view now holds another task's placeholder, or none, this bitmap is
      // discarded.
      if (this == initialsBitmapTask && imageView != null) {
        imageView.setImageBitmap(bitmap);
      } 
    } 
  }
}
