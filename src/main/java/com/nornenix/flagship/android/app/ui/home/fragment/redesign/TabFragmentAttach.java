/*
 * Attaches a tab's fragment to HomeContentFragment in two posted stages. Mode 0 appends a new
 * FrameLayout to the content container, places the fragment in it, then posts a mode 1 copy 5 ms
 * later. That copy hands the position, search term and fragment to
 * HomeContentFragment.updateFragment. Each stage acts only while the host is added and has an
 * activity, and the two constructors differ only in argument order, which sets the mode.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import search.SearchTerm;

public final class TabFragmentAttach implements Runnable {
    public final int mode;
    public final HomeContentFragment host;
    public final SearchTerm tabInfo;
    public final Fragment fragment;
    public final int index;

    /**
     * This argument order, with the index before the search term, selects mode 1, the update
     * stage.
     */
    public TabFragmentAttach(HomeContentFragment homeContentFragment, int i, SearchTerm searchTerm, Fragment fragment) {
        this.mode = 1;
        this.host = homeContentFragment;
        this.index = i;
        this.tabInfo = searchTerm;
        this.fragment = fragment;
    }

    /**
     * This argument order, with the index last, selects mode 0, the attach stage.
     */
    public TabFragmentAttach(HomeContentFragment homeContentFragment, SearchTerm searchTerm, Fragment fragment, int i) {
        this.mode = 0;
        this.host = homeContentFragment;
        this.tabInfo = searchTerm;
        this.fragment = fragment;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        int i = this.mode;
        SearchTerm searchTerm = this.tabInfo;
        int position = this.index;
        Fragment fragment = this.fragment;
        HomeContentFragment homeContentFragment = this.host;
        switch (i) {
            case 0:
                ArrayList arrayList = HomeContentFragment.primaryTags;
                if (homeContentFragment.isAdded()) {
                    if (homeContentFragment.getActivity() != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                if (z) {
                    int i2 = searchTerm.matchType;
                    FrameLayout frameLayout = new FrameLayout(homeContentFragment.requireContext());
                    frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // The frame id and the fragment tag both come from matchType. For example,
                    // matchType 7 gives view id 7 and tag "7".
                    frameLayout.setId(i2);
                    ViewGroup viewGroup = homeContentFragment.binding.contentContainer;
                    // Appended at the end, so frames stack in the order their runnables run.
                    viewGroup.addView(frameLayout, viewGroup.getChildCount());
                    try {
                        FragmentTransaction beginTransaction = homeContentFragment.getChildFragmentManager().beginTransaction();
                        beginTransaction.replace(frameLayout.getId(), fragment, Integer.toString(i2));
                        // commitNow attaches at once but throws IllegalStateException once the
                        // host's state is saved. A fresh transaction then commits allowing state
                        // loss, because one transaction cannot be committed twice.
                        beginTransaction.commitNow();
                    } catch (IllegalStateException unused) {
                        FragmentTransaction beginTransaction2 = homeContentFragment.getChildFragmentManager().beginTransaction();
                        beginTransaction2.replace(frameLayout.getId(), fragment, Integer.toString(i2));
                        beginTransaction2.commitAllowingStateLoss();
                    }
                }
                // Posted even when the attach was skipped, since the mode 1 stage repeats the host
                // check. new Handler() binds to the calling thread's looper.
                new Handler().postDelayed(new TabFragmentAttach(homeContentFragment, position, searchTerm, fragment), 5L);
                return;
            default:
                ArrayList arrayList2 = HomeContentFragment.primaryTags;
                if (homeContentFragment.isAdded() && homeContentFragment.getActivity() != null) {
                    HomeContentFragment.updateFragment(position, searchTerm, fragment);
                    return;
                }
                return;
        }
    }
}
