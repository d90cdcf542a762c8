/*
 * Builds the list of tutorial image URLs for a feature and screen density. TutorialInfo fills
 * imgUrls in its constructors by calling buildImageUrls, so every other field must be assigned
 * before that call.
 */
package com.veltatia.mobile.walgreen.app.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TutorialHelper {
  public static final String TAG = "TutorialHelper";
  
  /**
   * Produces pageCount URLs for page numbers initialPageIndex up to initialPageIndex + pageCount -
   * 1; e.g. index 1 and count 3 give pages 1, 2 and 3, and a count of 0 or less gives an empty
   * list.
   */
  public static List buildImageUrls(TutorialInfo tutorialInfo) {
    ArrayList arrayList = new ArrayList();
    int i = tutorialInfo.initialPageIndex;
    while (true) {
      int j = i;
      int k = tutorialInfo.pageCount;
      if (j < tutorialInfo.initialPageIndex + k) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append("http://img.example/images/adaptive/mweb5/mmap/android/tutorial/").append(tutorialInfo.feature).append("/");
        // The page number follows a fixed "64_tut_0" prefix, so page 12 yields "64_tut_012".
        stringBuilder = stringBuilder.append("mobile/").append(tutorialInfo.deviceDpi).append("/").append("64_tut_0").append(i).append("_mob.jpg");
        arrayList.add(stringBuilder.toString());
        i++;
        continue;
      } 
      return arrayList;
    } 
  }
  
  public static class TutorialInfo implements Serializable {
    public static final String KEY = "TutorialInfo";
    
    public String deviceDpi;
    
    public String feature;
    
    public String localDir;
    
    /**
     * Default first page used by the four-argument constructor; the five-argument one overrides it
     * before the URLs are built.
     */
    public int initialPageIndex = 1;
    
    public List<String> imgUrls;
    
    public int pageCount;
    
    public TutorialInfo(String deviceDpi, String feature, String localDir, int pageCount) {
      // deviceDpi is lower-cased before it goes into the URL path; a null value throws
      // NullPointerException.
      this.deviceDpi = deviceDpi.toLowerCase();
      this.localDir = localDir;
      this.pageCount = pageCount;
      this.feature = feature;
      this.imgUrls = TutorialHelper.buildImageUrls(this);
    }
    
    public TutorialInfo(String deviceDpi, String feature, String localDir, int pageCount, int initialPageIndex) {
      this.initialPageIndex = initialPageIndex;
      this.deviceDpi = deviceDpi.toLowerCase();
      this.localDir = localDir;
      this.pageCount = pageCount;
      this.feature = feature;
      this.imgUrls = TutorialHelper.buildImageUrls(this);
    }
    
    public String getFeature() {
      return this.feature;
    }
    
    public List<String> getImgUrls() {
      return this.imgUrls;
    }
    
    public String getLocalDir() {
      return this.localDir;
    }
  }
}
