package com.nornenix.flagship.android.app.ui.shop.model;

/**
 * One row of the category filter tree: a category option flattened with its depth, its own id
 * and its parent's id ("A" at the top), whether it has children and whether it is expanded.
 */
public class Element {
    private final String catagoryText;
    private final String count;
    private final int level;
    private final String id;
    private final String parendId;
    private final boolean hasChildren;
    private boolean expanded;
    private final String categoryId;

    public Element(String catagoryText, String count, int level, String id, String parendId, boolean hasChildren, boolean expanded, String categoryId) {
        this.catagoryText = catagoryText;
        this.count = count;
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
        this.categoryId = categoryId;
    }

    public String getCatagoryText() {
        return catagoryText;
    }

    public String getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public String getParendId() {
        return parendId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
