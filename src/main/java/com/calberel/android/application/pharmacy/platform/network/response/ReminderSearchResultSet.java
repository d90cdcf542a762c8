/*
 * Holds the drug match list that Gson reads from the result key; the list is null if that key is
 * missing.
 */
package com.calberel.android.application.pharmacy.platform.network.response;

import java.io.Serializable;
import java.util.List;

public class ReminderSearchResultSet implements Serializable {

  private List<ReminderSearchResult> result;

  public List<ReminderSearchResult> getResult() {
    return result;
  }
}
