/*
 * On each image from the ImageReader, takes the latest image, copies its first plane's bytes into
 * a new array and starts a SaveImageTask for the owning camera screen with that array. The image
 * is closed whether the copy succeeds or fails.
 */
package com.calberel.android.application.ui.impl;

import android.media.Image;
import android.media.ImageReader;

import app.ui.helper.SaveImageTask;

import com.veltatia.mobile.walgreen.ActivityContext;

import java.nio.ByteBuffer;

/**
 * Copies each captured image into a byte array and hands it to SaveImageTask. kind 0 targets
 * QuasaTraCameraActivity and any other value targets ReminderCamera2Activity.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener
{
    public final int kind;
    public final ActivityContext activity;



    public ImageAvailableListener(ActivityContext activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader)
    {
        byte[] bytes;
        Image image;
        switch (kind) {
            case 0:
                image = null;
                try {
                    // acquireLatestImage returns the newest queued image and drops older ones.
                    image = imageReader.acquireLatestImage();
                    ByteBuffer bBuffer = image.getPlanes()[0].getBuffer();
                    // The bytes are copied out because the buffer belongs to the image and cannot
                    // be used after close(); a buffer with 2,048 bytes remaining gives a
                    // 2,048-byte array.
                    bytes = new byte[bBuffer.remaining()];
                    bBuffer.get(bytes);
                    SaveImageTask saveImageTask = new SaveImageTask((QuasaTraCameraActivity) activity);
                    // execute takes byte[] varargs, so the single copy is wrapped in a one-element
                    // array.
                    byte[][] arrayOfByte = new byte[1][];
                    arrayOfByte[0] = bytes;
                    saveImageTask.execute(arrayOfByte);
                } catch (Throwable th) {
                    if (image != null)
                        image.close();
                    // The image is closed before rethrowing, so a failure both releases it and
                    // still reaches the caller.
                    throw th;
                }
                image.close();
                break;

            default:
                image = null;
                try {
                    image = imageReader.acquireLatestImage();
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    new SaveImageTask((ReminderCamera2Activity) activity).execute(new byte[][]{bytes});
                } catch (Throwable th) {
                    if (image != null)
                        image.close();
                    throw th;
                }
                image.close();
                break;

        }
    }
}
