/*
 * Collects a video progress event through setters and turns it into a request body with Gson. The
 * outer object carries the application and the document type, and the nested PlayerTimeUpdateModel
 * carries the progress fields under the key data.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A video progress event that the video player sends: the application and document type, and
 * the progress data (seconds watched, what was watched and where).
 */
public class VideoPlayerTimeModel implements Serializable {
    private String application;
    private String documentType;
    private PlayerTimeUpdateModel data;

    public void setApplication(String application) {
        this.application = application;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setData(PlayerTimeUpdateModel data) {
        this.data = data;
    }

    /** The request body. */
    public String toJson() {
        // Keys follow the field names. Gson leaves out fields still null by default, such as an
        // unset assetId, but value is an int and is always written, as 0 if never set.
        return new Gson().toJson(this);
    }

    public static class PlayerTimeUpdateModel implements Serializable {
        private int value;
        private String category;
        private String action;
        private String location;
        private String userAgent;
        /**
         * A boxed Long, so an id that was never set is left out of the JSON rather than sent as 0.
         */
        private Long assetId;
        private Long videoAssetId;
        private String launchId;

        public void setValue(int value) {
            this.value = value;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }

        public void setAssetId(Long assetId) {
            this.assetId = assetId;
        }

        public void setVideoAssetId(Long videoAssetId) {
            this.videoAssetId = videoAssetId;
        }

        public void setLaunchId(String launchId) {
            this.launchId = launchId;
        }
    }
}
