/*
 * Runs once after firstRowText is laid out and swaps it for exceedRowText when the text wraps past
 * one line. The stored text is copied into exceedRowText only in the wrapped case, so firstRowText
 * must already hold its own text before layout.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

public final class TextLineCountListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final SearchRowViewHolder owner;
  
  public final String text;
  
  public TextLineCountListener(SearchRowViewHolder paramSearchRowViewHolder, String paramString) {
    owner = paramSearchRowViewHolder;
    text = paramString;
  }
  
  @Override
  public final void onGlobalLayout() {
    SearchRowViewHolder searchRowViewHolder = owner;
    // Removes itself first so later layout passes do not repeat the swap.
    searchRowViewHolder.firstRowText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    // More than one line, e.g. two, hides firstRowText and shows the stored text in exceedRowText;
    // a single line keeps firstRowText.
    if (searchRowViewHolder.firstRowText.getLayout().getLineCount() > 1) {
      searchRowViewHolder.exceedRowText.setVisibility(View.VISIBLE);
      searchRowViewHolder.firstRowText.setVisibility(View.GONE);
      searchRowViewHolder.exceedRowText.setText(text);
    } else {
      searchRowViewHolder.exceedRowText.setVisibility(View.GONE);
      searchRowViewHolder.firstRowText.setVisibility(View.VISIBLE);
    } 
  }
}
