/*
 * Carries the home-screen configuration that Gson reads from JSON: banner image, title, byline,
 * click destination, flags for search, debounce, prescription and gamification, and per-game
 * campaign links. Every flag is held as a String rather than a boolean, so callers compare the
 * text themselves. Objects can also be built through the constructor, and afterwards only the
 * gamification fields can be changed through setters.
 */
package com.calberel.android.application.momentummap.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MomentumMapHomeServiceResponse implements Serializable {
   /**
    * The JSON key is spelled algoliaDobounceTime and must stay that way to match the payload; the
    * time arrives as text and is not parsed here.
    */
   @SerializedName("algoliaDobounceTime")
   private String algoliaDobounceTime;
   /**
    * The annotation, not the field name, decides which key fills a field, so the clickDestination
    * value lands in appLinkUrl.
    */
   @SerializedName("clickDestination")
   private String appLinkUrl;
   @SerializedName("byline")
   private String byline;
   /**
    * Filled from the backgroundImage key.
    */
   @SerializedName("backgroundImage")
   private String bannerImageUrl;
   @SerializedName("external")
   private String external;
   @SerializedName("gamificationLandingImageURL")
   private String gamificationLandingImageURL;
   /**
    * Gson leaves this null when the key is absent, so callers can get null as well as an empty
    * list.
    */
   @SerializedName("gameSpecificParams")
   private ArrayList<MomentumMapHomeServiceResponse.GameSpecificParam> gameSpecificParams;
   @SerializedName("showAlgoliaSearch")
   private String showAlgoliaSearch;
   @SerializedName("isAlgoliaDebounceEnabled")
   private String isAlgoliaDebounceEnabled;
   @SerializedName("isGamificationEnabled")
   private String isGamificationEnabled;
   @SerializedName("showPrescription")
   private String showPrescription;
   @SerializedName("title")
   private String title;

   /**
    * The constructor sets ten fields but not algoliaDobounceTime or isAlgoliaDebounceEnabled, so
    * on objects built this way those two getters return null.
    */
   public MomentumMapHomeServiceResponse(String bannerImageUrl, String title, String byline, String appLinkUrl, String showPrescription, String showAlgoliaSearch, String external, String isGamificationEnabled, String gamificationLandingImageURL, ArrayList<MomentumMapHomeServiceResponse.GameSpecificParam> gameSpecificParams) {
      this.bannerImageUrl = bannerImageUrl;
      this.title = title;
      this.byline = byline;
      this.appLinkUrl = appLinkUrl;
      this.showPrescription = showPrescription;
      this.showAlgoliaSearch = showAlgoliaSearch;
      this.external = external;
      this.isGamificationEnabled = isGamificationEnabled;
      this.gamificationLandingImageURL = gamificationLandingImageURL;
      this.gameSpecificParams = gameSpecificParams;
   }

   public String getAlgoliaDobounceTime() {
      return this.algoliaDobounceTime;
   }

   public String getAppLinkUrl() {
      return this.appLinkUrl;
   }

   public String getBannerImageUrl() {
      return this.bannerImageUrl;
   }

   public String getExternal() {
      return this.external;
   }

   /**
    * Returns the stored list itself, so changes a caller makes to it show up in this response.
    */
   public ArrayList<MomentumMapHomeServiceResponse.GameSpecificParam> getGameSpecificParams() {
      return this.gameSpecificParams;
   }

   public String getGamificationLandingImageURL() {
      return this.gamificationLandingImageURL;
   }

   public String getIsAlgoliaDebounceEnabled() {
      return this.isAlgoliaDebounceEnabled;
   }

   public String getIsGamificationEnabled() {
      return this.isGamificationEnabled;
   }

   public String getShowAlgoliaSearch() {
      return this.showAlgoliaSearch;
   }

   public String getTitle() {
      return this.title;
   }

   /**
    * Despite the is prefix, this returns the raw showPrescription string, which may be null.
    */
   public String isShowPrescription() {
      return this.showPrescription;
   }

   public void setGameSpecificParams(ArrayList<MomentumMapHomeServiceResponse.GameSpecificParam> gameSpecificParams) {
      this.gameSpecificParams = gameSpecificParams;
   }

   public void setGamificationLandingImageURL(String gamificationLandingImageURL) {
      this.gamificationLandingImageURL = gamificationLandingImageURL;
   }

   public void setIsGamificationEnabled(String isGamificationEnabled) {
      this.isGamificationEnabled = isGamificationEnabled;
   }

   /**
    * Each entry pairs a gameId with its campaignURL. Because it is a non-static inner class,
    * creating one in Java code needs an enclosing response instance.
    */
   public class GameSpecificParam {
      @SerializedName("gameId")
      private String gameId;
      @SerializedName("campaignURL")
      private String campaignURL;

      public String getCampaignURL() {
         return this.campaignURL;
      }

      public String getGameId() {
         return this.gameId;
      }

      public void setCampaignURL(String campaignURL) {
         this.campaignURL = campaignURL;
      }

      public void setGameId(String gameId) {
         this.gameId = gameId;
      }
   }
}
