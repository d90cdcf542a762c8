/*
 * Common base for these JSON requests: the constructor passes an Authorization value, an affiliate
 * id and the app version name to BaseRequest, sets a JSON content type, and keeps the base URL as
 * a builder that later requests append paths to.
 */
package com.calberel.android.application.request;

import android.net.Uri;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.config2.ShopUtils;

import com.nornenix.flagship.android.baseservice.platform.network.request.BaseRequest;

public class QuasaTraBaseRequest extends BaseRequest
{
  private final Uri.Builder mBaseUriBuilder;

  public QuasaTraBaseRequest(String baseUrl)
  {
    super(ShopUtils.lookupString("QuasaTra", "Authorization"), ShopUtils.lookupString("Boots", "Aff_ID"), AppHelper.getAppVersionName(CookieHelper.application));

    getHeaderMap().put("Content-Type", "application/json");
    this.mBaseUriBuilder = Uri.parse(baseUrl).buildUpon();
  }

  public String getSearchURI(String path)
  {
    // Joins by plain string concatenation, so the path must carry its own leading slash when the
    // base lacks a trailing one, or the two run together.
    return this.mBaseUriBuilder.build().toString() + path;
  }
}
