// Stand-in for the OneTrust consent SDK (no registry serves it): the vendor screen of its TV UI.
// a0 is the vendor list's adapter, which shows the vendor details it holds (h); h0 tells how far
// the IAB vendor disclosures have come (1 once parsed, 2 once the list shows them).
package com.onetrust.otpublishers.headless.UI.TVUI.fragments;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.onetrust.otpublishers.headless.UI.TVUI.datautils.e_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class p_2 extends Fragment {

    /** Lists the names (keys) of the vendor details it holds, one row each. */
    public static class VendorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public JSONObject h;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONArray names = h.names();
            ((TextView) holder.itemView).setText(names == null ? "" : names.optString(position));
        }

        @Override
        public int getItemCount() {
            return h == null ? 0 : h.length();
        }
    }

    public VendorAdapter a0 = new VendorAdapter();
    public int h0;

    /** Keeps the given disclosures in the shared vendor data and hands them back. */
    public JSONObject q(e_2 data, JSONObject disclosures) {
        data.b = disclosures;
        return disclosures;
    }
}
