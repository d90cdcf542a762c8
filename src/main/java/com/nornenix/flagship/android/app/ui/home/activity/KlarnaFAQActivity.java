/*
 * Shows a titled FAQ list. The launching intent supplies a title and a JSON string, Gson parses
 * the JSON into a KlarnaFaqModel, and that model's content list goes to a FaqContentAdapter, which
 * a vertical RecyclerView displays.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.model.KlarnaFaqModel;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import faq.FaqContentAdapter;

public class KlarnaFAQActivity extends BaseBasketActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_klarna_faq);

        String title = "";
        KlarnaFaqModel klarnaFaqModel = null;
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            String faqJsonData = getIntent().getStringExtra("faqData");
            klarnaFaqModel = new Gson().fromJson(faqJsonData, KlarnaFaqModel.class);
        }

        setTitle(title);

        // The model stays null when there is no intent or no faqData extra, because Gson returns
        // null for a null JSON string. In that case the adapter gets an empty list instead.
        ArrayList contentLists = klarnaFaqModel != null ? klarnaFaqModel.getContentList() : new ArrayList<>();

        FaqContentAdapter adapter = new FaqContentAdapter();
        adapter.faqList = contentLists;
        adapter.klarnaFAQActivity = this;
        RecyclerView mKlarnaRecyclerView = findViewById(R.id.rv_klarna_faq_list);
        mKlarnaRecyclerView.setAdapter(adapter);
        mKlarnaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
