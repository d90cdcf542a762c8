/*
 * Holds one basket message row. The constructor looks up the text, title, icon, close button and
 * two layouts once, so BasketMessageAdapter can rebind the recycled row cheaply.
 */
package app.checkout.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.calberel.android.framework.font.FontTextView;

public class ErrorMessageViewHolder extends RecyclerView.ViewHolder {

    public final FontTextView infoText, titleText;
    /**
     * bodyLayout is the anchor for the icon's constraints, and messageLayout takes the background
     * chosen from the message type.
     */
    public final ConstraintLayout bodyLayout, messageLayout;
    public final ImageView infoIcon, closeIcon;

    public ErrorMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        infoText = itemView.findViewById(R.id.tv_error_message_info);
        titleText = itemView.findViewById(R.id.error_message_title);
        bodyLayout = itemView.findViewById(R.id.uiMessageBody);
        infoIcon = itemView.findViewById(R.id.img_info);
        messageLayout = itemView.findViewById(R.id.message_layout);
        closeIcon = itemView.findViewById(R.id.img_cross);
    }
}
