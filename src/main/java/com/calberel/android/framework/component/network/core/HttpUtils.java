/*
 * Shared helpers for building and reading HTTP requests, extended by both sender classes. The
 * proxy host and port are read once from system properties when the class loads. The helpers build
 * the user-agent string, headers with optional basic auth, string bodies and form params from a
 * ServiceRequest. They also parse a response body into a one-element list and swap a request for
 * its transaction-id wrapper before it is hashed into a cache key.
 */
package com.calberel.android.framework.component.network.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.InvalidResponseException;
import com.calberel.android.framework.core.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.auth.UsernamePasswordCredentials;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.auth.BasicScheme;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public abstract class HttpUtils {

	public static final String proxyHost = System.getProperty("http.proxyHost");
	/**
	 * Set to 0 when http.proxyPort is unset, empty or not an integer; SyncRequestExecutor applies
	 * a proxy only when this is above 0.
	 */
	public static final int proxyPort;
	static {
		int port;

		String portProperty = System.getProperty("http.proxyPort");
		if (TextUtils.isEmpty(portProperty)) {
			port = 0;
		} else {
			try {
				port = Integer.parseInt(portProperty);
			} catch (Exception e) {
				port = 0;
			}
		}

		proxyPort = port;
	}

	public static ServiceRequest withTransactionId(ServiceRequest paramServiceRequest) {
		String body = paramServiceRequest.getBody();
		// Only a non-empty body that contains the text transId is wrapped; a null body, or one
		// without that text, returns the same request.
		if ((!(TextUtils.isEmpty(body))) && (body.contains("transId"))) {
			return ConnectionHandler.wrapRequestByTransId(paramServiceRequest);
		} else {
			return paramServiceRequest;
		}
	}

	/**
	 * Builds a string of the form Clare/<version> (<package>; build:<build number>; AOS <release>;
	 * <model>).
	 */
	public static String buildUserAgent(Context paramContext) {
		StringBuilder localStringBuilder = new StringBuilder(64);
		localStringBuilder.append("Clare/");
		PackageInfo localPackageInfo = null;
		PackageManager localPackageManager;
		localPackageManager = paramContext.getPackageManager();
		try {
			String packageName = paramContext.getPackageName();
			localPackageInfo = localPackageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.getMessage();
		}

		String versionName = localPackageInfo.versionName;
		// The first 4 characters of versionName, e.g. "8.10.1" gives "8.10"; a shorter name is
		// kept whole.
		localStringBuilder.append(versionName.substring(0, Math.min(4, versionName.length())));
		localStringBuilder.append(" (");
		String packgeName = localPackageInfo.packageName;
		localStringBuilder.append(packgeName);

		localStringBuilder.append("; build:");
		Resources resources = paramContext.getResources();
		String str1 = resources.getString(R.string.application_build_number);
		localStringBuilder.append(str1);

		localStringBuilder.append("; AOS ");

		String str2 = Build.VERSION.RELEASE;
		// A release with no dot gets .0 appended, so 9 becomes 9.0 while 8.1 stays as it is.
		if (!str2.contains("."))
			str2 = str2 + ".0";

		localStringBuilder.append(str2);

		localStringBuilder.append("; ");
		String BUILD_CODE = Build.VERSION.CODENAME;

		// The model and the closing parenthesis are added only on release builds, whose codename
		// is REL, and only when the model is non-empty.
		if ("REL".equals(BUILD_CODE)) {
			String str = Build.MODEL;
			if (str.length() > 0) {
				localStringBuilder.append(str);
				localStringBuilder.append(")");
			}
		}
		return localStringBuilder.toString();
	}

	/**
	 * Custom headers come first, in map iteration order, followed by one basic Authorization
	 * header when both user id and password are set; with neither, the array is empty.
	 */
	public static Header[] buildHeaders(ServiceRequest paramServiceRequest) {
		Map localMap = paramServiceRequest.getCustomHeaderMap();
		ArrayList localArrayList = new ArrayList();
		if (localMap != null)
			for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) localMap.entrySet())
				localArrayList.add(new BasicHeader(entry.getKey(), entry.getValue()));


		String userId = paramServiceRequest.getUserId();
		String password = paramServiceRequest.getPassword();

		if ((userId != null) && (password != null)) {
			UsernamePasswordCredentials localUsernamePasswordCredentials = new UsernamePasswordCredentials(userId,
					password);
			Header authenticate = BasicScheme.authenticate(localUsernamePasswordCredentials, null, false);
			localArrayList.add(authenticate);
		}

		return (Header[]) localArrayList.toArray(new Header[localArrayList.size()]);
	}

	public static ArrayList parseResponse(ContentType switchParam, String jsonString, Class targetType) throws InvalidResponseException {
		try {
			Object jsonObj = null;
			// Only JSON is parsed; for XML or any other type jsonObj stays null, and the returned
			// list holds a single null.
			switch (switchParam) {
				case JSON:
					Gson gson = new Gson();
					jsonObj = gson.fromJson(jsonString, targetType);
					break;
			}
			ArrayList localArrayList = new ArrayList(1);
			localArrayList.add(jsonObj);
			return localArrayList;
		} catch (Exception jsonException) {
			throw new InvalidResponseException(jsonException);
		}
	}

	public static RequestParams toRequestParams(Map<String, String> paramMap) {
		RequestParams localRequestParams = new RequestParams();
		// A null map yields empty params instead of failing.
		if (paramMap == null)
			return localRequestParams;

		for (Map.Entry<String, String> entry : paramMap.entrySet())
			localRequestParams.put(entry.getKey(), entry.getValue());

		return localRequestParams;
	}

	public static StringEntity buildStringEntity(String paramString, boolean paramBoolean)
			throws UnsupportedEncodingException {
		// With the flag set the body is encoded as UTF-8; otherwise StringEntity's default charset
		// applies.
		if (paramBoolean)
			return new StringEntity(paramString, "UTF-8");

		return new StringEntity(paramString);
	}

}
