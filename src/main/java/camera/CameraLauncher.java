package camera;

import android.app.Activity;

import java.io.File;
import java.io.FileNotFoundException;

/** Opens the camera app for a photo written into the given file (result under request code 1000). */
public final class CameraLauncher {

    private CameraLauncher() {
    }

    public static void launchCamera(Activity activity, File imageFile) throws FileNotFoundException {
        CameraIntents.startCapture(activity, imageFile);
    }
}
