/*
 * Shows a category tree as a flat, expandable ListView. allElements holds every Element and
 * visibleElements holds the rows now shown, with depth taken from each level and parents linked by
 * getParendId. A tap or a filter match calls toggleExpanded, which inserts an element's direct
 * children below it or removes its descendants, then collapses every branch outside the element's
 * ancestor chain. getView draws indentation, expanded styling and dividers from the previous
 * bind's state. While filtering, it auto-expands rows matching filterElements. Each collapse and
 * each bind posts an event saying whether any visible row is expanded.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.veltatia.mobile.walgreen.event.IEvent;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.Element;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Every Element of the tree; children are looked up here by parent id when a row expands.
     */
    public ArrayList allElements;
    /**
     * Left padding per level, in pixels.
     */
    public int indentWidth;
    /**
     * Level of the row last bound by getView, used for the next level-0 row's top divider.
     */
    public int lastLevel;
    public FragmentActivity activity;
    /**
     * When true, filter matches ignore level and titles omit the count.
     */
    public boolean matchAnyLevel;
    /**
     * Id of the last toggled element, or its parent id after a leaf is deselected.
     */
    public String selectedId;
    public String categoryCode;
    /**
     * While true, getView auto-expands matching rows. A tap clears it, and so does
     * filterMatchCount reaching the filter list size.
     */
    public boolean filtering;
    public List filterElements;
    public int filterMatchCount;
    public LayoutInflater inflater;
    /**
     * Position of the row last bound by getView; -1 hides the next level-0 row's top divider.
     */
    public int lastPosition;
    /**
     * Rows currently shown. getCount, getItem and getView index into this list, and toggleExpanded
     * edits it in place.
     */
    public ArrayList visibleElements;

    // Collects the id of the matching element and, recursively, the ids of its ancestors up to the root ("A").
    public static void collectAncestorIds(String s, ArrayList elements, ArrayList children) {
        for (int i = 0; i < elements.size(); i++) {
            if (((Element) elements.get(i)).getId().equalsIgnoreCase(s)) {
                children.add(((Element) elements.get(i)).getId());
                if (!((Element) elements.get(i)).getParendId().equalsIgnoreCase("A")) {
                    collectAncestorIds(((Element) elements.get(i)).getParendId(), elements, children);
                }
            }
        }
    }

    /**
     * Marks the element collapsed and removes the run of rows after index i that have a greater
     * level, stopping at the first row at the same or a lower level. For levels 0,1,2,1,0 and i =
     * 0, the rows at indexes 1 to 3 go. The expansion event is posted even when nothing is
     * removed.
     */
    public final void collapseChildren(int i, Element element, ArrayList children) {
        element.setExpanded(false);
        ArrayList children2 = new ArrayList();
        while (true) {
            i++;
            if (i < children.size() && element.getLevel() < ((Element) children.get(i)).getLevel()) {
                children2.add((Element) children.get(i));
            } else {
                children.removeAll(children2);
                updateExpansionState();
                return;
            }
        }
    }

    /**
     * Collapses each row whose id is not the element's or one of its ancestors'. The rows removed
     * always follow index i.
     */
    public final void collapseUnrelated(Element element, ArrayList allElements) {
        ArrayList children = new ArrayList();
        collectAncestorIds(element.getId(), allElements, children);
        for (int i = 0; i < allElements.size(); i++) {
            if (!children.contains(((Element) allElements.get(i)).getId())) {
                collapseChildren(i, (Element) allElements.get(i), allElements);
            }
        }
    }

    /**
     * Posts "true" if any visible row is expanded, otherwise "false".
     */
    public final void updateExpansionState() {
        int i = 0;
        Iterator it = this.visibleElements.iterator();
        while (it.hasNext()) {
            if (((Element) it.next()).isExpanded()) {
                i = 1;
            }
        }
        if (i != 0) {
            sendExpansionEvent("true");
        } else {
            sendExpansionEvent("false");
        }
    }

    public final void toggleExpanded(int position) {
        ArrayList<Element> visibleElements = this.visibleElements;
        Element element = visibleElements.get(position);
        this.selectedId = element.getId();
        if (element.isHasChildren()) {
            if (element.isExpanded()) {
                collapseChildren(position, element, visibleElements);
            } else {
                element.setExpanded(true);
                // Insert the direct children right below the expanded element
                int i = position + 1;
                // Direct children are taken in allElements order, and each is reset to collapsed
                // before insertion.
                for (Element child : (ArrayList<Element>) allElements) {
                    if (child.getParendId().equalsIgnoreCase(element.getId())) {
                        child.setExpanded(false);
                        visibleElements.add(i, child);
                        i++;
                    }
                }
                // Only the element's ancestor chain stays open. Collapsing the new children
                // removes nothing, because the row after each child is at the same or a lower
                // level.
                collapseUnrelated(element, visibleElements);
            }
            notifyDataSetChanged();
            return;
        }
        // A leaf also closes unrelated branches, then flips its own flag; deselecting it moves
        // selectedId to its parent.
        collapseUnrelated(element, visibleElements);
        notifyDataSetChanged();
        if (element.isExpanded()) {
            selectedId = element.getParendId();
            element.setExpanded(false);
        } else {
            element.setExpanded(true);
        }
    }

    /**
     * Posts event 80022 with the list [categoryCode, expanded].
     */
    public final void sendExpansionEvent(String expanded) {
        ArrayList params = new ArrayList();
        params.add(categoryCode);
        params.add(expanded);

        IEvent.Builder analyticsEventBuilder = new IEvent.Builder();
        analyticsEventBuilder.eventID = 80022;
        analyticsEventBuilder.object = params;

        AppHelper.postEvent(analyticsEventBuilder.build());
    }

    public final int getCount() {
        return visibleElements.size();
    }

    public final Object getItem(int position) {
        return visibleElements.get(position);
    }

    /**
     * Ids are positions, so they shift when rows are inserted or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryCellViews cellViews;
        if (convertView == null) {
            cellViews = new CategoryCellViews();
            convertView = inflater.inflate(R.layout.catagory_listitem, null);
            cellViews.primaryImage = convertView.findViewById(R.id.disclosureImg);
            cellViews.secondaryImage = convertView.findViewById(R.id.listitem_checkbox);
            cellViews.titleText = convertView.findViewById(R.id.contentText);
            cellViews.container = convertView.findViewById(R.id.bottom_divider);
            cellViews.divider = convertView.findViewById(R.id.top_divider);
            convertView.setTag(cellViews);
        } else {
            cellViews = (CategoryCellViews) convertView.getTag();
        }
        Element element = (Element) visibleElements.get(position);

        // Handle filtering logic
        boolean matchAnyLevel = this.matchAnyLevel;
        List filterElements = this.filterElements;
        // Text is compared ignoring case, and level is compared unless matchAnyLevel. A matching
        // collapsed row is toggled, which can insert rows into visibleElements during the bind.
        if (filterElements != null && !filterElements.isEmpty() && this.filtering) {
            for (int j = 0; j < filterElements.size(); j++) {
                if (((FilterElements) filterElements.get(j)).getText().equalsIgnoreCase(element.getCatagoryText()) &&
                        (element.getLevel() == ((FilterElements) filterElements.get(j)).getLevel() || matchAnyLevel) &&
                        !element.isExpanded()) {
                    toggleExpanded(position);
                    filterMatchCount++;
                }
            }
        }

        // Apply indentation based on level
        int level = element.getLevel();
        // Padding grows with depth: level 2 with indentWidth 20 gives (2 + 1) * 20 = 60.
        cellViews.primaryImage.setPadding((level + 1) * indentWidth,
                cellViews.primaryImage.getPaddingTop(),
                cellViews.primaryImage.getPaddingRight(),
                cellViews.primaryImage.getPaddingBottom());

        // Set text
        if (matchAnyLevel) {
            cellViews.titleText.setText(element.getCatagoryText());
        } else {
            cellViews.titleText.setText(element.getCatagoryText() + " (" + element.getCount() + ")");
        }

        // Handle expanded state
        if (element.isExpanded()) {
            cellViews.titleText.setTypeface(null, Typeface.BOLD);
            cellViews.secondaryImage.setVisibility(View.VISIBLE);
            cellViews.titleText.setTextColor(ContextCompat.getColor(activity, R.color.qty_selector_backgrnd));
        } else {
            cellViews.titleText.setTypeface(null, Typeface.NORMAL);
            cellViews.secondaryImage.setVisibility(View.GONE);
            cellViews.titleText.setTextColor(ContextCompat.getColor(activity, R.color.shop_row_text_color));
        }

        // Show/hide disclosure image based on children
        if (element.isHasChildren() && !element.isExpanded()) {
            cellViews.primaryImage.setVisibility(View.VISIBLE);
        } else if (element.isHasChildren() && element.isExpanded()) {
            cellViews.primaryImage.setVisibility(View.VISIBLE);
        } else if (!element.isHasChildren()) {
            cellViews.primaryImage.setVisibility(View.INVISIBLE);
        }

        // Handle dividers
        if (level == 0) {
            cellViews.divider.setVisibility(View.GONE);
            cellViews.container.setVisibility(View.GONE);
            if (lastLevel == 0) {
                cellViews.divider.setVisibility(View.VISIBLE);
            }
            if (lastPosition == -1) {
                cellViews.divider.setVisibility(View.GONE);
            } else if (lastPosition < position && lastLevel != level) {
                cellViews.divider.setVisibility(View.VISIBLE);
            }
        } else {
            cellViews.divider.setVisibility(View.GONE);
            cellViews.container.setVisibility(View.GONE);
        }

        // Show container for last item
        if (position == visibleElements.size() - 1) {
            cellViews.container.setVisibility(View.VISIBLE);
        }

        // State management
        lastLevel = level;
        lastPosition = position;

        // Update filtering state
        if (filterElements != null && filterMatchCount == filterElements.size()) {
            filtering = false;
        }

        // Send expansion analytics event
        updateExpansionState();

        return convertView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clearing filtering first stops later binds from auto-expanding rows.
        filtering = false;
        toggleExpanded(position);
    }

}
