/*
 * Holds a header row, looking up its text view once at construction so a bind step only sets the
 * header text.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView headerText;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        headerText = itemView.findViewById(R.id.txt_header);
    }
}
