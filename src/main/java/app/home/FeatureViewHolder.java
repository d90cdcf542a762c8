/*
 * Holds a feature row's icon and title views, looked up once per created row; findViewById returns
 * null if the inflated layout lacks either id.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    
    public final ImageView iconView;
    public final FontTextView titleView;
    public FeatureViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.featureIconView);
        this.titleView = view.findViewById(R.id.featureTitleView);
    }

}
