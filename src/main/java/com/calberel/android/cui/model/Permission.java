/*
 * Serializable model of one permission screen: title, description and sub-description text,
 * several integer codes and images, and an ordered list of ButtonProperties. Callers fill it with
 * setters and addButtonProperties, then read it back through getters; nothing is validated or
 * derived.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Permission implements Serializable {

    private String permissionTitle;

    private String permissionDescription;

    private String permissionSubDescription;

    /**
     * The name, state, feature type and image fields are plain ints whose meaning is set by the
     * callers; all start at 0.
     */
    private int permissionName;

    private int permissionState;

    private int featureType;

    private int bannerImage;

    private int permissionImgBackground;

    /**
     * Created eagerly so addButtonProperties works on a fresh object; buttons keep the order they
     * were added, and duplicates or null are stored as given.
     */
    private List<ButtonProperties> buttonPropertiesList = new ArrayList<>();

    public Permission() {

    }


    public void addButtonProperties(ButtonProperties buttonProperties) {
        buttonPropertiesList.add(buttonProperties);
    }

    public int getBannerImage() {
        return bannerImage;
    }

    public List<ButtonProperties> getButtonPropertiesList() {
        // Returns the live list, not a copy, so changes made through it alter this object.
        return buttonPropertiesList;
    }

    public int getFeatureType() {
        return featureType;
    }

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public int getPermissionImgBackground() {
        return permissionImgBackground;
    }

    public int getPermissionName() {
        return permissionName;
    }

    public int getPermissionState() {
        return permissionState;
    }

    public String getPermissionSubDescription() {
        return permissionSubDescription;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setBannerImage(int bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }



    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionImgBackground(int permissionImgBackground) {
        this.permissionImgBackground = permissionImgBackground;
    }

    public void setPermissionName(int permissionName) {
        this.permissionName = permissionName;
    }

    public void setPermissionState(int permissionState) {
        this.permissionState = permissionState;
    }

    public void setPermissionSubDescription(String permissionSubDescription) {
        this.permissionSubDescription = permissionSubDescription;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }
}
