/*
 * Holds one shared list of three deeplink parameter keys, built once when the class first loads.
 */
package app.deeplink;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class DeeplinkKeys {

  public static final ArrayList deeplinkKeys;

  static {
    String[] keys = new String[]{"a.deeplink.id", "at_preview_token", "at_preview_endpoint"};
    deeplinkKeys = CollectionsKt.arrayListOf(keys);
  }
}
