/*
 * Shows a list of FAQ entries as rows with one title each, inflating the child row layout for each
 * holder and binding the entry's title by position. items must be set before the RecyclerView asks
 * for the count, because getItemCount reads its size directly.
 */
package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.model.KlarnaFaqModel;
import com.nornenix.flagship.android.app.ui.home.activity.HelpAndContactActivity;

import java.util.ArrayList;

public final class FaqChildAdapter extends RecyclerView.Adapter{

    public ArrayList items;
    public HelpAndContactActivity helpActivity;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqChildViewHolder itemHolder = (FaqChildViewHolder) holder;
        // Each entry is cast to the FAQ model type, so items must hold only that type.
        itemHolder.title.setText(((KlarnaFaqModel) items.get(position)).getTitle());

        // Handles a click on the item at this position
        itemHolder.itemView.setOnClickListener(new androidx.navigation.b(this, position, 13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.klarna_faq_child_view, parent, false);
        return new FaqChildViewHolder(view);
    }
}
