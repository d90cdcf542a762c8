/*
 * Parcelable holder for one tab entry with text fields, an image URL, an id, a position and
 * selected and enabled flags. The richer constructors build on the five-argument base, and
 * writeToParcel flattens the fields for transfer between components.
 */
package com.calberel.android.cui.chrometab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.field.model.common.a_2;

public class ChromeTabModel implements Parcelable {
    public static final Parcelable.Creator<ChromeTabModel> CREATOR = new a_2(18);
    public String subtitle;
    public String title;
    public String url;
    public String description;
    public String label;
    public String imageUrl;
    public int position;
    public boolean selected;
    public int tabId;
    public boolean enabled;

    public ChromeTabModel(int tabId, String title, String subtitle, String url,String imageUrl) {
        // Only this base constructor defaults enabled to true; the no-argument constructor leaves
        // it false.
        enabled = true;
        this.tabId = tabId;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public ChromeTabModel(String title, String subtitle, String url,
                          String imageUrl, boolean status, int resId) {
        // resId becomes tabId, and status then overrides the enabled default.
        this(resId, title, subtitle, url,imageUrl);
        enabled = status;
    }

    public ChromeTabModel(int tabId, String title, String subtitle, String url,
                          String imageUrl, int count, boolean status) {
        this(tabId, title, subtitle, url,imageUrl);
        this.position = count;
        // Here status sets selected, not enabled, which stays true from the base constructor.
        this.selected = status;
    }

    public ChromeTabModel() {

    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back by position, so whatever rebuilds this object must read these
        // ten values in exactly this order and with these types.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeInt(tabId);
        dest.writeInt(position);
        dest.writeString(description);
        dest.writeString(label);
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);

    }



}
