package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The sub-categories of a shop category, as the category service returns them. Gson fills the
 * fields under their own names.
 */
public class ShopCategoryModel implements Serializable {
    private ArrayList<CategoryList> categoryList;

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    /**
     * One category: its id, its name and shown description, the page it opens, and how many
     * categories lie below it (0 for a leaf, which opens the product list).
     */
    public static class CategoryList implements Serializable {
        private String uniqueID;
        private String categoryName;
        private String categoryDesc;
        private String categoryURL;
        private int childCategoryCnt;

        public String getUniqueID() {
            return uniqueID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public String getCategoryURL() {
            return categoryURL;
        }

        public int getChildCategoryCnt() {
            return childCategoryCnt;
        }
    }
}
