// Stand-in for the OneTrust consent SDK (no registry serves it): the rows of a list of its JSON
// entries, each shown as one line of text.
package com.onetrust.otpublishers.headless.UI.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

public abstract class JsonRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final JSONArray rows;

    protected JsonRowAdapter(JSONArray rows) {
        this.rows = rows == null ? new JSONArray() : rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(rows.opt(position)));
    }

    @Override
    public int getItemCount() {
        return rows.length();
    }
}
