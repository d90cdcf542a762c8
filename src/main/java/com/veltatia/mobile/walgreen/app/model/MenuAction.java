/*
 * Plain holder for one menu entry's title, ids, icon and enabled flag, plus an optional action
 * type that maps onto the platform MenuItem show-as-action flags. getShowAsActionFlags turns that
 * type into its int flag and uses 0 when no type is set.
 */
package com.veltatia.mobile.walgreen.app.model;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuAction
{
    public String  title;
    public int     titleResId;
    public int     id;
    public int     iconResId;
    public Drawable   icon;
    public boolean enabled;
    private MenuActionType actionType;

    
    public final int getShowAsActionFlags()
    {
        // A null type yields 0, the value of MenuItem.SHOW_AS_ACTION_NEVER, so the item is not
        // shown as an action.
        if (actionType == null)
        {
            return 0;
        }
        else
        {
            return actionType.getValue();
        }
    }
    
    /**
     * Each constant stores the matching MenuItem flag, so getValue can be passed straight to
     * setShowAsAction.
     */
    public static enum MenuActionType
    {
         SHOW_AS_ACTION_ALWAYS(MenuItem.SHOW_AS_ACTION_ALWAYS),
         SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW),
         SHOW_AS_ACTION_IF_ROOM(MenuItem.SHOW_AS_ACTION_IF_ROOM),
         SHOW_AS_ACTION_NEVER(MenuItem.SHOW_AS_ACTION_NEVER),
         SHOW_AS_ACTION_WITH_TEXT(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        
        private MenuActionType(int menuItemType)
        {
            this.value = menuItemType;
        }
        
        private int value;
        
        
        public final int getValue()
        {
            return value;
        }
    }
}
