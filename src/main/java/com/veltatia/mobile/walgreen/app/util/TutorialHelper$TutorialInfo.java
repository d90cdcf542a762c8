/*
 * Holds one tutorial's settings (lowercased device density, feature, local folder, page count,
 * starting page) and builds its image URL list once, at construction, by handing the instance to
 * TutorialImageUrlBuilder.
 */
package com.veltatia.mobile.walgreen.app.util;

import java.io.Serializable;
import java.util.List;

public class TutorialHelper$TutorialInfo implements Serializable {

	public static final String KEY = "TutorialInfo";

	/**
	 * Stays 1 unless the five-argument constructor sets it.
	 */
	int initialPageIndex = 1;
	String deviceDpi;
	String localDir;
	int pageCount;
	String feature;
	List<String> imgUrls;

	public TutorialHelper$TutorialInfo(String deviceDpi, String feature, String dirName, int pageCount) {
		// A null deviceDpi throws here, before any URLs are built.
		this.deviceDpi = deviceDpi.toLowerCase();
		this.localDir = dirName;
		this.pageCount = pageCount;
		this.feature = feature;
		// Runs last because the builder receives this, so every field above must already be
		// assigned.
		this.imgUrls = TutorialImageUrlBuilder.buildImageUrls(this);
	}

	public TutorialHelper$TutorialInfo(String deviceDpi, String feature, String dirName,int pageCount, int indexOfInitialImage) {
		// Set before buildImageUrls, so the builder sees the chosen start page.
		this.initialPageIndex = indexOfInitialImage;
		this.deviceDpi = deviceDpi.toLowerCase();
		this.localDir = dirName;
		this.pageCount = pageCount;
		this.feature = feature;
		this.imgUrls = TutorialImageUrlBuilder.buildImageUrls(this);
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
