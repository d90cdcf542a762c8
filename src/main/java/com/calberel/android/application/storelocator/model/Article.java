package com.calberel.android.application.storelocator.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product of a stock request (GetStockInput's "Articles"), named by its article id as Store
 * names its store.
 */
public class Article
  implements Serializable
{

  @SerializedName("ArticleID")
  private String articleID;

  public String getArticleID()
  {
    return this.articleID;
  }

  public void setArticleID(String articleID)
  {
    this.articleID = articleID;
  }
}
