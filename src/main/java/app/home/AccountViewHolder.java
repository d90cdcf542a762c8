/*
 * Row holder whose accountTypeView stays null until AccountListAdapter.onCreateViewHolder assigns
 * it after construction.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    
    public TextView accountTypeView;
    public AccountViewHolder(View view) {
        super(view);
    }

}
