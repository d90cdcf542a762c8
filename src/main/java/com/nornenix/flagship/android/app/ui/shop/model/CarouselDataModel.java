package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/**
 * One item of the product page's image carousel: an image, or a video with its thumbnail and the
 * ids that the video player reports its progress under.
 */
public class CarouselDataModel implements Serializable {
    private String sourceUrl;
    private String thumbImageUrl;
    private Boolean video = Boolean.FALSE;
    private Long assetId;
    private Long videoAssetId;
    private String launchId;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public Boolean getVideo() {
        return video;
    }

    public void setVideo(Boolean video) {
        this.video = video;
    }

    public Long getAssetId() {
        return assetId;
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public Long getVideoAssetId() {
        return videoAssetId;
    }

    public void setVideoAssetId(Long videoAssetId) {
        this.videoAssetId = videoAssetId;
    }

    public String getLaunchId() {
        return launchId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }
}
