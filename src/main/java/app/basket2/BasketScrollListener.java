/*
 * Forwards every scroll of a RecyclerView to BasketAnalytics, handing it the list view, the item
 * list and the context given at construction, so visible recommendations are re-checked as the
 * list moves.
 */
package app.basket2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BasketScrollListener extends RecyclerView.OnScrollListener {
    public final BasketAnalytics preloader;
    public final List items;
    public final Context context;

    public BasketScrollListener(BasketAnalytics s, List t, Context c) {
        preloader = s;
        items = t;
        context = c;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Runs on every scroll step, including small ones, and after the superclass call; the
        // items list is passed as it is at that moment.
        preloader.trackVisibleRecommendations(view, items, context);
    }
}
