/*
 * Plays one video with ExoPlayer and reports how much of it was watched. The source is the
 * VIDEO_URL extra when the screen is opened from the prescription flow, and otherwise the carousel
 * model's source URL. onCreate builds the player and starts playback. Pause, stop and destroy then
 * pause, stop and release it. Timed progress reports run from progressRunnable on a main-thread
 * handler, started or restarted through reportProgress. A final report with the current position
 * is sent on back press. A video_start analytics event is sent on every resume.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.nornenix.analytics.data.BaseDataLayer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.VideoEventRequest;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.VideoPlayerTimeModel;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.HashMap;

import analytics.AnalyticsTracker;

/**
 * Activity to play video using Exo Player library
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * These constant labels fill each progress report built by buildPlayerTimeModel.
     */
    public final String applicationName = "Syndication";
    public final String documentTypeName = "Interaction";
    public final String category = "Video";
    public final String action = "View";
    public final String location = "Carousel";
    public final String userAgentKey = "http.agent";

    public final String providerKey = "video_provider";
    public final String titleKey = "video_title";
    public final String urlKey = "video_url";
    public final String brandName = "Boots";
    public final String learnMoreTitle = "Prescription Ordering Service - Learn More";
    public final String startEventName = "video_start";

    public boolean isPlaying = false;
    public ProgressBar progressBar;
    public AppCompatImageView muteButton;
    public SimpleExoPlayer player;
    public static final int INITIAL_STATE = 0;
    public CarouselDataModel carouselDataModel;
    public boolean isFromPrescription;
    public String videoUrl;
    //Carousel video tracking
    public boolean isMuted = false;
    /**
     * Upper limit in milliseconds for timed reports; once the elapsed time passes it, no more
     * reports are sent.
     */
    public int durationMs = 0;
    /**
     * Delay between timed reports; it also scales reportCount into elapsed time.
     */
    public int progressIntervalMs = 0;
    /**
     * Number of timed reports sent so far.
     */
    public int reportCount = 0;
    /**
     * Bound to the main looper, so the runnable runs on the thread that owns the player.
     */
    public Handler handler;

    public final io.mockk.impl.stub.a_2 trackingCallback = new io.mockk.impl.stub.a_2();
    public Uri videoUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);
        // The handler is created before the player listener is added, because reportProgress needs
        // it.
        handler = new Handler(Looper.getMainLooper());
        // For prescription launches this may be null; the isFromPrescription checks keep carousel
        // fields from being read then.
        carouselDataModel = (CarouselDataModel) getIntent().getExtras().getSerializable("data_source");
        isFromPrescription = getIntent().getBooleanExtra("IS_FROM_PRESCRIPTION", false);
        videoUrl = getIntent().getStringExtra("VIDEO_URL");

        PlayerView playerView = findViewById(R.id.player);
        progressBar = findViewById(R.id.progress_bar);
        muteButton = findViewById(R.id.iv_mute);
        ImageView closeButton = findViewById(R.id.iv_close);

        final Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.close_small);
        closeButton.setImageDrawable(closeDrawable);

        muteButton.setOnClickListener(new VideoMuteClickListener(this));

        closeButton.setOnClickListener(new VideoBackClickListener(this));

        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
        // The seek-back and seek-forward controls jump by 5 seconds.
        playerBuilder.setSeekBackIncrementMs(5000L);
        playerBuilder.setSeekForwardIncrementMs(5000L);
        player = playerBuilder.build();
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.addListener(new PlayerStateListener(this));

        if (!isFromPrescription) {
            carouselDataModel.getSourceUrl();
        }
        videoUri = isFromPrescription ? Uri.parse(videoUrl) : Uri.parse(carouselDataModel.getSourceUrl());
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        player.setMediaItem(mediaItem);
        player.prepare();
        // Playback starts by itself once preparation finishes.
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onBackPressed() {
        // In landscape, back only returns the screen to portrait. The report below is sent in
        // either case.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
        try {
            // Pending timed reports are cancelled first, so none can follow this final one.
            handler.removeCallbacks(progressRunnable);
            int videoPosition = (int) (player == null ? 0 : player.getCurrentPosition());
            // Milliseconds become whole seconds. For example, 12,750 ms becomes 12; with no player
            // the value is 0.
            int time = videoPosition > 0 ? videoPosition / 1000 : videoPosition;

            VideoEventRequest.sendVideoEvent(this, buildPlayerTimeModel(time), trackingCallback);
        } catch (Exception e) {
            StoreUtils.logException(e, getClass().getSimpleName());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 screenTracker = FeedbackController.buildPassiveForm(this);
        screenTracker.b_2 = "PDPVideo";
        screenTracker.p().onScreenChanged("PDPVideo");
        // The start event repeats on each resume, so coming back from the background sends it
        // again.
        if (videoUri != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put(providerKey, brandName);
            data.put(titleKey, learnMoreTitle);
            data.put(urlKey, String.valueOf(videoUri));

            EventDataLayer eventDataLayer = new EventDataLayer();
            eventDataLayer.setEvent(startEventName);
            eventDataLayer.addTrackingOption(BaseDataLayer.Tracking.FIREBASE);

            AnalyticsTracker.trackEvent(this, eventDataLayer, data, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing only clears playWhenReady, so the loaded media and position are kept for resume.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, so this must stay last in the lifecycle.
        player.release();
    }

    @Override
    public final void onStop() {
        super.onStop();
        player.stop();
    }

    /** Starts the periodic progress reports anew, one interval from now. */
    public static void reportProgress(VideoPlayerActivity activity) {
        // Removing before posting keeps a single pending instance, so repeated calls reschedule
        // instead of stacking.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.handler.postDelayed(activity.progressRunnable, activity.progressIntervalMs);
    }

    /**
     * time is in seconds. Carousel identifiers are added only for non-prescription videos, since
     * the model is used only there.
     */
    public final VideoPlayerTimeModel buildPlayerTimeModel(int time) {
        VideoPlayerTimeModel dataModel = new VideoPlayerTimeModel();
        dataModel.setApplication(applicationName);
        dataModel.setDocumentType(documentTypeName);

        VideoPlayerTimeModel.PlayerTimeUpdateModel playerTimeUpdateModel =
                new VideoPlayerTimeModel.PlayerTimeUpdateModel();
        playerTimeUpdateModel.setValue(time);
        playerTimeUpdateModel.setCategory(category);
        playerTimeUpdateModel.setAction(action);
        playerTimeUpdateModel.setLocation(location);
        // The user agent comes from the http.agent system property.
        playerTimeUpdateModel.setUserAgent(System.getProperty(userAgentKey));

        if (!isFromPrescription) {
            playerTimeUpdateModel.setAssetId(carouselDataModel.getAssetId());
            playerTimeUpdateModel.setVideoAssetId(carouselDataModel.getVideoAssetId());
            playerTimeUpdateModel.setLaunchId(carouselDataModel.getLaunchId());
        }
        dataModel.setData(playerTimeUpdateModel);
        return dataModel;
    }

    // Reports playback progress at each interval while the video is playing
    public final Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
           try {
               // When the video is not playing, the runnable neither reports nor reschedules, so
               // the chain stops until reportProgress is called again.
               if (player.isPlaying()) {
                   // The elapsed time is derived from the count, not from the player position. For
                   // example, with a 5000 ms interval, the first run reports 0 s and the fourth
                   // run reports 15 s.
                   int elapsedMs = progressIntervalMs * reportCount;
                   if (elapsedMs <= durationMs) {
                       int currentTime = elapsedMs / 1000;
                       reportCount++;
                       VideoEventRequest.sendVideoEvent(VideoPlayerActivity.this, buildPlayerTimeModel(currentTime), trackingCallback);
                   }
                   // Rescheduling goes on while playing even after the limit has passed; only the
                   // reports stop.
                   handler.postDelayed(progressRunnable, progressIntervalMs);
               }
           } catch (Exception exception) {
               StoreUtils.logException(exception, VideoPlayerActivity.this.getClass().getSimpleName());
           }
        }
    };
}
