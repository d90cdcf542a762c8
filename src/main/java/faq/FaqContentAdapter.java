/*
 * Binds FAQ content rows in which each entry shows either a heading or a body text. The adapter
 * reads its list and the FAQ activity from public fields. The activity supplies the context and a
 * string resource for link formatting.
 */
package faq;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.model.KlarnaFaqContentModel;
import com.nornenix.flagship.android.app.ui.home.activity.KlarnaFAQActivity;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.ArrayList;

public final class FaqContentAdapter extends RecyclerView.Adapter{
    public ArrayList faqList;
    public KlarnaFAQActivity klarnaFAQActivity;

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqContentViewHolder faqViewHolder = (FaqContentViewHolder) holder;
        KlarnaFaqContentModel mModel = (KlarnaFaqContentModel) faqList.get(position);

        // A null entry leaves the holder's views as its previous binding set them.
        if(mModel != null) {
            // A title wins over content: an entry with both a title and content shows only the
            // title.
            if (!TextUtils.isEmpty(mModel.getTitle())) {
                faqViewHolder.description.setVisibility(View.GONE);
                faqViewHolder.title.setVisibility(View.VISIBLE);
                faqViewHolder.title.setText(((KlarnaFaqContentModel) faqList.get(position)).getTitle());
            } else if (!TextUtils.isEmpty(mModel.getContent())) {
                faqViewHolder.description.setVisibility(View.VISIBLE);
                faqViewHolder.title.setVisibility(View.GONE);
                // Content containing anchor markup goes through HtmlLinkUtils with a fixed link
                // color and a string resource; any other content is set as plain text.
                if (mModel.getContent().contains("a href")) {
                    HtmlLinkUtils.setHtmlWithLinks(klarnaFAQActivity, mModel.getContent(), faqViewHolder.description, Color.parseColor("#0067b2"), klarnaFAQActivity.getString(R.string.terms_and_conditions_klarna), false);
                } else {
                    String mString = mModel.getContent();
                    faqViewHolder.description.setText(mString);
                }
            } else {
                // When both are empty, both text views are hidden, so neither takes space in the
                // row.
                faqViewHolder.description.setVisibility(View.GONE);
                faqViewHolder.title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.klarna_faq_view, parent, false);
        return new FaqContentViewHolder(view);
    }
}
