/*
 * One holding page as read from the stored response: its flags and texts as strings, an optional
 * Footer, and two tile lists. BootsGarteRenActivity picks a page by position, shows each text only
 * when it is non-empty and feeds the two lists to separate adapters.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HoldingPages implements Serializable {
    private String isActive;
    private Footer footer;
    private String messageContent;
    private String pageContent;
    private String pageName;
    private String tileHeading;
    private String title;
    /**
     * Both lists start empty, so a page whose JSON lacks the key still gives addAll in
     * BootsGarteRenActivity a list to copy; Gson keeps these defaults because the class has a
     * no-argument constructor.
     */
    private ArrayList<ContentTile> contentTile = new ArrayList();
    private ArrayList<ContentTile> blockContentTile = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this page.
     */
    public ArrayList<ContentTile> getBlockContentTile() {
        return blockContentTile;
    }

    public List<ContentTile> getContentTile() {
        return contentTile;
    }

    public Footer getFooter() {
        return footer;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getPageContent() {
        return pageContent;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTileHeading() {
        return tileHeading;
    }

    public String getTitle() {
        return title;
    }

    public void setBlockContentTile(ArrayList<ContentTile> blockContentTile) {
        this.blockContentTile = blockContentTile;
    }

    public void setContentTile(ArrayList<ContentTile> contentTile) {
        this.contentTile = contentTile;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTileHeading(String tileHeading) {
        this.tileHeading = tileHeading;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
