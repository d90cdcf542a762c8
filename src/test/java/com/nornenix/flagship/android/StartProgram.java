package com.nornenix.flagship.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as Android starts it: the Application of the manifest, then its launcher
 * activity through onCreate, onStart and onResume, then each activity it hands on to. Prints which
 * activity shows with its visible texts and writes target/start.png. While a class of the start is
 * not in the build yet, it says which one stops it. Run by the README's start command; not a test
 * of the default suite (its name ends in neither Test nor Tests).
 */
public class StartProgram {

    static final String APPLICATION = "com.nornenix.flagship.android.app.BootsApp";

    static boolean built(String name) {
        try {
            Class.forName(name, false, StartProgram.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void start() {
        if (!built(APPLICATION)) {
            System.out.println("The start stops at " + APPLICATION + ": it is not in the build yet (excluded-sources.txt).");
            return;
        }
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        assertTrue(result.wasSuccessful());
    }

    /** The start itself, under Robolectric, with the manifest's Application. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            // Android creates the manifest's content providers when the process starts (WorkManager's
            // start among them); Robolectric creates them only when asked.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance().attachInfo(app, provider);
            }
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String launcher = launch.getComponent().getClassName();
            if (!built(launcher)) {
                System.out.println("The start stops at " + launcher + ": it is not in the build yet (excluded-sources.txt).");
                return;
            }
            Activity shown = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
            for (int hop = 0; hop < 5; hop++) {
                ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    break;
                }
                String name = next.getComponent().getClassName();
                System.out.println(shown.getClass().getName() + " hands on to " + name);
                if (!built(name)) {
                    System.out.println("The start stops at " + name + ": it is not in the build yet (excluded-sources.txt).");
                    break;
                }
                shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            }
            ShadowLooper.idleMainLooper();
            System.out.println("Showing: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        }

        static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
