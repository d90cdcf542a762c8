/*
 * Adds to the base response a drug search result set, read from the drugTypeAheadResult key, plus
 * a search text string that code can set.
 */
package com.calberel.android.application.pharmacy.platform.network.response;

import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.response.DotComBaseResponse;

import java.io.Serializable;

public class ReminderSearchResponse extends DotComBaseResponse implements Serializable {

  @SerializedName("drugTypeAheadResult")
  private ReminderSearchResultSet resultSet;
  private String mSearchTextName;

  public ReminderSearchResultSet getResultSet() {
    return resultSet;
  }

  public String getSearchTextName() {
    return mSearchTextName;
  }

  public void setSearchTextName(String searchTextName) {
    this.mSearchTextName = searchTextName;
  }
}
