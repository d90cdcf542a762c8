/*
 * Maps a product's video-service response for Gson, which binds each field by its own name because
 * none carries an annotation, so renaming a field breaks the mapping.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * The videos of a product, as the video service returns them: the launch details with the asset
 * counts, and the video results. The JSON keys are snake_case, like the fields.
 */
public class ProductVideoModel implements Serializable {
    /**
     * Either part is null when its key is absent from the response.
     */
    private Details details;
    private Results results;

    public Details getDetails() {
        return details;
    }

    public Results getResults() {
        return results;
    }

    public static class Details implements Serializable {
        private String launch_id;
        private AssetCount asset_count;

        public String getLaunch_id() {
            return launch_id;
        }

        public AssetCount getAsset_count() {
            return asset_count;
        }
    }

    public static class AssetCount implements Serializable {
        /**
         * An int, so it reads 0 both when the count is missing and when there are no videos.
         */
        private int videos;

        public int getVideos() {
            return videos;
        }
    }

    public static class Results implements Serializable {
        /**
         * Null when the key is missing; nothing here ties its size to the videos count in details.
         */
        private List<VideoModel> video;

        public List<VideoModel> getVideo() {
            return video;
        }
    }

    public static class VideoModel implements Serializable {
        private String url;
        private String thumb_image_url;
        private String asset_id;
        private String video_asset_id;

        public String getUrl() {
            return url;
        }

        public String getThumb_image_url() {
            return thumb_image_url;
        }

        public String getAsset_id() {
            return asset_id;
        }

        public String getVideo_asset_id() {
            return video_asset_id;
        }
    }
}
