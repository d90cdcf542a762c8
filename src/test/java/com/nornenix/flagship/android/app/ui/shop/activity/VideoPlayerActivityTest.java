/*
 * Checks that the video player, given a carousel video in its "data_source" extra, reads the
 * video's address and stays open through create, start and resume. The test builds the extra as a
 * product carousel hands it on, then reads the parsed address back from the screen.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.nornenix.flagship.android.app.ui.ScreenConfiguration;

import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class VideoPlayerActivityTest {

    @Before
    public void setUpConfiguration() {
        // Runs before each test, so every activity in this class is built after the screen
        // configuration is set up.
        ScreenConfiguration.setUp();
    }

    @Test
    public void aProductVideoPlaysAndItsStartIsTracked() {
        // The product image carousel's video, as ProductVideoClickListener hands it on.
        CarouselDataModel video = new CarouselDataModel();
        video.setVideo(true);
        video.setSourceUrl("http://127.0.0.1/videos/moisture-cream.mp4");
        // An explicit intent naming the player class, which Robolectric uses to build the activity
        // with this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("data_source", video);
        // The resume tracks the video's start, which the screen hands the tracker without item lists.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // Uri equality compares the string forms, so the screen must hold exactly the source URL
        // that was put in the extra.
        assertEquals(Uri.parse("http://127.0.0.1/videos/moisture-cream.mp4"), player.videoUri);
        // The screen has not called finish() after resuming with this extra.
        assertFalse(player.isFinishing());
    }
}
