/*
 * Shows a scan history list in a RecyclerView inside the bottom-navigation frame, built from the
 * rows of the BelritraTable store with the query result reversed. onCreate builds the views,
 * checks a bottom tab, wires swipe handling and trims the stored history to 20 rows. onResume then
 * reloads the list into a fresh adapter, so the list on screen already reflects that trim.
 * belritraTables is shared by loading, the options menu and the adapter, and the adapter reports
 * back through onItemsUpdated. The delete-all menu item and its confirmation dialog are driven
 * from the options menu.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import app.login.listeners.OneTrustIabHelper;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.BottomNavBaseActivity;
import app.callbacks4.ItemsListener;
import app.callbacks5.CallbackDispatcher;
import registry.AppRegistry;
import app.ui.widget.MiscHelpers;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.BelritraHistoryAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;

import java.util.ArrayList;
import java.util.Collections;

public class BelritraHistoryActivity extends BottomNavBaseActivity implements ItemsListener {
    public static final int INITIAL_VALUE = 0;
    public BelritraHistoryAdapter adapter;
    public BottomNavigationView bottomNavigation;
    public MenuItem deleteAllMenuItem;
    public RecyclerView recyclerView;
    /**
     * Starts as an empty list rather than null, so onCreateOptionsMenu can check it even when no
     * load has succeeded; each successful load replaces it with the list returned by queryAll.
     */
    public ArrayList<BelritraTable> belritraTables = new ArrayList<>();
    public ConstraintLayout noProductLayout;

    /**
     * The empty-state layout is shown first and hidden only once a non-empty list has loaded, so a
     * DatabaseException leaves it visible and keeps the previous adapter.
     */
    public final void loadBelritraHistory() {
        try {
            this.noProductLayout.setVisibility(View.VISIBLE);
            this.belritraTables = (ArrayList) ((CallbackDispatcher) AppRegistry.getInstance().target).queryAll(BelritraTable.class);
            // Reversing puts the rows that queryAll returns last at the top of the list.
            Collections.reverse(this.belritraTables);
            ArrayList<BelritraTable> arrayList = this.belritraTables;
            if (arrayList != null && !arrayList.isEmpty()) {
                this.noProductLayout.setVisibility(View.GONE);
            }
            // The adapter is given this same list instance, not a copy, and receives this activity
            // twice, as its history activity and as its secondary listener.
            BelritraHistoryAdapter belritraHistoryAdapter = new BelritraHistoryAdapter();
            belritraHistoryAdapter.items = this.belritraTables;
            belritraHistoryAdapter.historyActivity = this;
            belritraHistoryAdapter.secondaryActivity = this;
            belritraHistoryAdapter.notifyDataSetChanged();
            this.adapter = belritraHistoryAdapter;
            this.recyclerView.setAdapter(belritraHistoryAdapter);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores both arguments and always switches to the empty state and hides delete-all;
     * deleteAllMenuItem must already have been set by onCreateOptionsMenu.
     */
    @Override
    public final void onItemsUpdated(int i, ArrayList arrayList) {
        this.noProductLayout.setVisibility(View.VISIBLE);
        this.deleteAllMenuItem.setVisible(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The history layout is inflated without a parent and added to the base activity's frame
        // container; the recyclerView and noProductLayout lookups below find their views only
        // because addView has already run.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bottomnav_frameContainer);
        View view = getLayoutInflater().inflate(R.layout.activity_belritra_history, null);
        this.bottomNavigation = (BottomNavigationView) findViewById(com.calberel.mobile.android.bootscommon.R.id.navigation);
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
        linearLayout.addView(view);
        getSupportActionBar().setTitle(R.string.str_scan_history);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        this.noProductLayout = (ConstraintLayout) findViewById(R.id.no_product_layout);
        // Maps the shared selected index to a bottom tab: 2 checks item 1, 3 checks item 2, 5
        // checks item 4, and any other value, such as 0 or 4, checks item 0.
        int i = OneTrustIabHelper.selectedIndex;
        if (i == 2) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 1, true);
        } else if (i == 3) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 2, true);
        } else if (i == 5) {
            MiscHelpers.setItemChecked(this.bottomNavigation, 4, true);
        } else {
            MiscHelpers.setItemChecked(this.bottomNavigation, 0, true);
        }
        // The swipe callback gets this activity for both of its arguments, and ItemTouchHelper
        // routes swipes on the list to it.
        BelritraHistorySwipeCallback swipeToDeleteCallback = new BelritraHistorySwipeCallback(this, this);
        new ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(this.recyclerView);
        try {
            // This load is used only for trimming; the list the user sees comes from the reload in
            // onResume, which runs after onCreate.
            this.belritraTables = (ArrayList) ((CallbackDispatcher) AppRegistry.getInstance().target).queryAll(BelritraTable.class);
            Collections.reverse(this.belritraTables);
            int size = this.belritraTables.size();
            // Keeps the first 20 entries of the reversed list and deletes the rest from the
            // New_Belritra table, walking from the end: with 23 rows, indexes 22, 21 and 20 are
            // deleted. Deletion matches on EANCode, so every stored row with that code is removed.
            if (size > 20) {
                for (int i2 = size; i2 > 20; i2--) {
                    // Quotes are doubled so the code cannot break out of the SQL literal
                    String eanCode = String.valueOf(this.belritraTables.get(i2 - 1).getEANCode()).replace("'", "''");
                    ((CallbackDispatcher) AppRegistry.getInstance().target).executeRawQuery(BelritraTable.class, "DELETE FROM New_Belritra WHERE EANCode='" + eanCode + "'");
                }
            }
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_all_menu, menu);
        this.deleteAllMenuItem = menu.findItem(R.id.menu_delete_all);
        ArrayList<BelritraTable> arrayList = this.belritraTables;
        if (arrayList == null || arrayList.isEmpty()) {
            this.deleteAllMenuItem.setVisible(false);
        } else {
            this.deleteAllMenuItem.setVisible(true);
        }
        // Because the item shows an action view, this listener receives taps on it;
        // onOptionsItemSelected handles the same item id when it is selected as a menu entry.
        this.deleteAllMenuItem.getActionView().setOnClickListener(new ActionClickListener(this, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_delete_all) {
            // Builds a confirmation dialog: the delete button gets a listener holding this
            // activity and the dialog, and the cancel button gets one holding only the dialog.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.custom_delete_dialog);
            TextView textView = (TextView) dialog.findViewById(R.id.btnCancel);
            ((TextView) dialog.findViewById(R.id.btnDelete)).setOnClickListener(new BlockBusterBelritraClickListener(this, dialog, 1));
            // A null transformation method stops the cancel label from being rewritten, for
            // example into capitals, so it shows exactly as written in the layout.
            textView.setTransformationMethod(null);
            textView.setOnClickListener(new ActionClickListener(dialog, 1));
            dialog.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the adapter, so the list matches the store after the
        // user returns from another screen.
        loadBelritraHistory();
    }
}
