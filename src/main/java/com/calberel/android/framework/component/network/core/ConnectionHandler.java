/*
 * Static helpers for the HTTP client layer, all stateless except the proxy host and port read from
 * JVM system properties once at class load. A caller turns a ServiceRequest into client inputs
 * through buildHeaders, toRequestParams and createStringEntity. Response text goes back through
 * parseResponse, which wraps failures in InvalidResponseException. wrapRequestByTransId swaps a
 * request for one whose hash ignores the transId value, and getUserAgent builds the agent string
 * from package and device data.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.InvalidResponseException;
import com.calberel.android.framework.core.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.auth.UsernamePasswordCredentials;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.auth.BasicScheme;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ConnectionHandler
{
  /**
   * Null when the http.proxyHost property is not set.
   */
  public static final String proxyHost = System.getProperty("http.proxyHost");

  public static final int proxyPort;

  /**
   * A missing or empty http.proxyPort property also leaves the port at 0, so 0 covers both "unset"
   * and "unparsable".
   */
  static
  {
    String str = System.getProperty("http.proxyPort");
    int i = 0;
    if (!TextUtils.isEmpty(str))
    {
      try
      {
        i = Integer.parseInt(str);
      }
      catch (Exception localException)
      {
        // an unparsable port leaves the proxy port at 0
      }
    }
    proxyPort = i;
  }

  /**
   * Only a request whose body is non-empty and contains the text "transId" is wrapped; any other
   * request comes back as the same object. The wrapper is built with ServiceRequest's copy
   * constructor but hashes from the captured original's URL, body, verb and parameter values.
   */
  public static ServiceRequest wrapRequestByTransId(final ServiceRequest paramServiceRequest)
  {
    if (!TextUtils.isEmpty(paramServiceRequest.getBody()) && paramServiceRequest.getBody().contains("transId"))
    {
      return new ServiceRequest(paramServiceRequest)
      {
        @Override
        public boolean equals(Object paramAnonymousObject)
        {
          return super.equals(paramAnonymousObject);
        }

        // The transId value is blanked so requests differing only in it hash alike.
        @Override
        public int hashCode()
        {
          String str = TextUtils.isEmpty(paramServiceRequest.getURL()) ? "" : paramServiceRequest.getURL();
          // A null or empty URL hashes as "". The seed 527 is 17*31, giving the usual
          // 31-multiplier chain.
          int i = 31 * (str.hashCode() + 527);
          // The pattern matches a quoted transId key followed by a quoted run of one or more
          // digits, e.g. {"transId":"4711","a":1} becomes {"transId":"","a":1}. An unquoted
          // numeric value is not matched and keeps its digits in the hash.
          int j = 31 * (i + paramServiceRequest.getBody().replaceAll("[\"]+(transId)+[\"]+:[\"][0-9]*\\d[\"]", "\"transId\":\"\"").hashCode());
          int k = paramServiceRequest.getVerb().toString().hashCode() + j;
          if (paramServiceRequest.getParams() != null)
          {
            // Only parameter values are folded in, not keys, in the map's iteration order.
            Iterator<Map.Entry<String, String>> localIterator = paramServiceRequest.getParams().entrySet().iterator();
            while (localIterator.hasNext())
              k = 31 * k + localIterator.next().getValue().hashCode();
          }
          return k;
        }
      };
    }
    return paramServiceRequest;
  }

  /**
   * Builds "Clare/<version> (<package>; build:<build number>; AOS <release>; <model>)". Example:
   * versionName "10.2.3" gives "10.2", and release "9" gives "9.0". The model and closing
   * parenthesis are appended only on a REL codename with a non-empty model.
   */
  public static String getUserAgent(Context paramContext)
  {
    StringBuilder localStringBuilder = new StringBuilder(64);
    localStringBuilder.append("Clare/");
    PackageInfo localPackageInfo;
    try
    {
      localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      Log.d(ConnectionHandler.class.getSimpleName(), "getUserAgent : " + localNameNotFoundException.getMessage());
      localPackageInfo = null;
    }
    localStringBuilder.append(localPackageInfo.versionName.substring(0, Math.min(4, localPackageInfo.versionName.length()))).append(" (").append(localPackageInfo.packageName).append("; ").append("build:").append(paramContext.getResources().getString(R.string.application_build_number)).append("; ").append("AOS").append(" ");
    String str = Build.VERSION.RELEASE;
    localStringBuilder.append(!str.contains(".") ? str + ".0" : str);
    localStringBuilder.append("; ");
    if ("REL".equals(Build.VERSION.CODENAME))
    {
      String str2 = Build.MODEL;
      if (str2.length() > 0)
        localStringBuilder.append(str2).append(")");
    }
    return localStringBuilder.toString();
  }

  /**
   * Custom headers come first in map iteration order. An Authorization header from BasicScheme is
   * added only when both user id and password are non-null.
   */
  public static Header[] buildHeaders(ServiceRequest paramServiceRequest)
  {
    Map<String, String> localMap = paramServiceRequest.getCustomHeaderMap();
    ArrayList<Header> localArrayList = new ArrayList<>();
    if (localMap != null)
    {
      for (Map.Entry<String, String> localEntry : localMap.entrySet())
        localArrayList.add(new BasicHeader(localEntry.getKey(), localEntry.getValue()));
    }
    if ((paramServiceRequest.getUserId() != null) && (paramServiceRequest.getPassword() != null))
      localArrayList.add(BasicScheme.authenticate(new UsernamePasswordCredentials(paramServiceRequest.getUserId(), paramServiceRequest.getPassword()), null, false));
    return localArrayList.toArray(new Header[localArrayList.size()]);
  }

  /**
   * Only the content type with ordinal 0 is parsed with Gson. Any other type yields a one-element
   * list holding null. Any exception during parsing is rethrown as InvalidResponseException.
   */
  public static List parseResponse(ContentType paramContentType, String paramString, Class paramClass)
    throws InvalidResponseException
  {
    try
    {
      Object localObject = paramContentType.ordinal() != 0 ? null : new Gson().fromJson(paramString, paramClass);
      ArrayList<Object> localArrayList = new ArrayList<>(1);
      localArrayList.add(localObject);
      return localArrayList;
    }
    catch (Exception localException)
    {
      throw new InvalidResponseException(localException);
    }
  }

  /**
   * A null map gives an empty RequestParams rather than null.
   */
  public static RequestParams toRequestParams(Map<String, String> paramMap)
  {
    RequestParams localRequestParams = new RequestParams();
    if (paramMap == null)
      return localRequestParams;
    for (Map.Entry<String, String> localEntry : paramMap.entrySet())
      localRequestParams.put(localEntry.getKey(), localEntry.getValue());
    return localRequestParams;
  }

  /**
   * When the flag is true the body is encoded as UTF-8. Otherwise the StringEntity's own default
   * charset applies.
   */
  public static HttpEntity createStringEntity(String paramString, boolean paramBoolean)
    throws UnsupportedEncodingException
  {
    if (paramBoolean)
      return new StringEntity(paramString, "UTF-8");
    return new StringEntity(paramString);
  }
}
