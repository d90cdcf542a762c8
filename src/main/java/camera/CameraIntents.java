package camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Asks the camera app for a photo written into the given file; the result comes back to the
 * activity under request code 1000.
 */
public final class CameraIntents {
    public static final int REQUEST_CAPTURE = 1000;

    private CameraIntents() {
    }

    /** Returns the path that the photo will have. */
    public static String startCapture(Activity activity, File imageFile) throws FileNotFoundException {
        if (imageFile == null) {
            throw new FileNotFoundException("No file for the photo");
        }
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The camera app may write the file only with this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
        return imageFile.getAbsolutePath();
    }
}
