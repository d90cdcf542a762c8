/*
 * Body of a stock request: the article list and the store list, sent under the "Articles" and
 * "Stores" keys.
 */
package com.calberel.android.application.storelocator.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStockInput
  implements Serializable
{

  @SerializedName("Articles")
  private List<Article> articles;

  @SerializedName("Stores")
  private List<Store> stores;

  public List<Article> getArticles()
  {
    return this.articles;
  }

  public List<Store> getStores()
  {
    return this.stores;
  }

  /**
   * Stores the caller's list reference directly, so later changes to that list show up here.
   */
  public void setArticles(List<Article> articles)
  {
    this.articles = articles;
  }

  public void setStores(List<Store> stores)
  {
    this.stores = stores;
  }
}
