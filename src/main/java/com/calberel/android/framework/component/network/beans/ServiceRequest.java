/*
 * Carries what one service call needs: url, port, verb, body, parameters, headers, response
 * content types, timeout, cache policy and encoding flags. Instances come from a
 * ServiceRequestBuilder or as a copy of another request, and among its methods only
 * getResponseTypes changes state after construction. equals keeps Object identity, while hashCode
 * mixes url, body, verb and parameter values, so two separately built requests with the same data
 * hash alike yet are not equal.
 */
package com.calberel.android.framework.component.network.beans;

import android.text.TextUtils;

import androidx.compose.animation.c_2;

import requests.ServiceRequestBuilder;

import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceRequest implements Serializable {
    private static final String TAG;
    /**
     * Host that isCalberelDomain accepts, either on its own or as the parent of a subdomain.
     */
    private static final String WAG_DOMAIN = "storefront.example";
    private static final String ID = "id";
    private static final String OS = "os";
    private static final String DEVICE_NAME = "devicename";
    private static final String APP_VERSION = "appversion";
    private static final String BRAND = "brandName";
    private static final String MODEL = "model";
    private String customContentType;
    private String url;
    private int port;
    private HttpVerb verb;
    private String body;
    private Map<String, String> customHeaderMap;
    private String userId;
    private String password;
    private ContentType type;
    private List<ContentType> contentTypes;
    private Map<String, String> params;
    private Map<String, Class<?>> attributesMap;
    private Map<String, Class<?>> aliasMap;
    private int timeout;
    private CachePolicy cachePolicy;
    private int cacheTimeoutMinutes;
    private FileUploadData fileUploadData;
    private String encodingType;
    private boolean utfEncodingRequired;
    private boolean parsingRequired;

    static {
        TAG = "ServiceRequest";
    }

    public ServiceRequest(ServiceRequestBuilder builder, int i) {
        // The int argument is ignored.
        this(builder);
    }

    private ServiceRequest(ServiceRequestBuilder builder) {
        this.cacheTimeoutMinutes = 0;
        this.utfEncodingRequired = false;
        this.contentTypes = new ArrayList<>();
        this.parsingRequired = true;
        this.url = builder.url;
        this.port = builder.port;
        this.verb = builder.verb;
        this.params = builder.params;
        // userId, password, the attribute and alias maps, and fileUploadData are always null for a
        // request built from a builder.
        this.userId = null;
        this.password = null;
        this.type = builder.type;
        this.body = builder.body;
        this.customContentType = builder.contentType;
        this.attributesMap = null;
        this.aliasMap = null;
        this.timeout = builder.timeout;
        this.cachePolicy = builder.cachePolicy;
        this.cacheTimeoutMinutes = builder.cacheTimeoutMinutes;
        this.customHeaderMap = builder.customHeaderMap;
        this.fileUploadData = null;
        this.encodingType = builder.encodingType;
        this.utfEncodingRequired = builder.utfEncodingRequired;
        // The builder's maps and this list are held by reference, so the defaults set at the top,
        // including the empty list, are overwritten.
        this.contentTypes = builder.contentTypes;
        this.parsingRequired = builder.parsingRequired;
    }

    public ServiceRequest(ServiceRequest request) {
        this.cacheTimeoutMinutes = 0;
        this.utfEncodingRequired = false;
        this.contentTypes = new ArrayList<>();
        this.parsingRequired = true;
        // The copy shares the source's maps, content type list and upload data by reference, so
        // getResponseTypes on either request can grow the list both see.
        this.url = request.getURL();
        this.port = request.getPort();
        this.verb = request.getVerb();
        this.params = request.getParams();
        this.userId = request.getUserId();
        this.password = request.getPassword();
        this.type = request.getResponseType();
        this.body = request.getBody();
        this.customContentType = request.getCustomContentType();
        this.attributesMap = request.getAttributesMap();
        this.aliasMap = request.getAliasMap();
        this.timeout = request.getTimeout();
        this.cachePolicy = request.cachePolicy();
        this.cacheTimeoutMinutes = request.getCacheTimeout();
        this.customHeaderMap = request.getCustomHeaderMap();
        this.fileUploadData = request.getFileUploadData();
        this.encodingType = request.getEncodingType();
        this.utfEncodingRequired = request.isUtfEncodingRequired();
        this.contentTypes = request.getContentTypes();
        this.parsingRequired = request.isParsingRequired();

    }

    public static String getTag() {
        return ServiceRequest.TAG;
    }

    public static boolean isCalberelDomain(final String s) {
        try {
            // The host must be the domain itself or one of its subdomains. A URI without a
            // host, or a malformed one, returns false.
            final String host = new URI(s).getHost();
            // Example: storefront.example and shop.storefront.example pass, but
            // mystorefront.example fails because the dot before the domain is required; a null
            // host throws and is logged below.
            return host.equals(WAG_DOMAIN) || host.endsWith("." + WAG_DOMAIN);
        } catch (Exception ex) {
            StoreUtils.logErrorMessage(ex, ServiceRequest.TAG);
            return false;
        }
    }

    public CachePolicy cachePolicy() {
        return this.cachePolicy;
    }

    @Override
    public boolean equals(final Object o) {
        // Object identity, so requests with equal hashCode values are still unequal unless they
        // are the same instance.
        return super.equals(o);
    }

    public Map<String, Class<?>> getAliasMap() {
        return this.aliasMap;
    }

    public Map<String, Class<?>> getAttributesMap() {
        return this.attributesMap;
    }

    public String getBody() {
        return this.body;
    }

    public int getCacheTimeout() {
        return this.cacheTimeoutMinutes;
    }

    public List<ContentType> getContentTypes() {
        return this.contentTypes;
    }

    public String getCustomContentType() {
        return this.customContentType;
    }

    public Map<String, String> getCustomHeaderMap() {
        return this.customHeaderMap;
    }

    public String getEncodingType() {
        return this.encodingType;
    }

    public FileUploadData getFileUploadData() {
        return this.fileUploadData;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getPassword() {
        return this.password;
    }

    public int getPort() {
        return this.port;
    }

    public ContentType getResponseType() {
        return this.type;
    }

    /**
     * This mutates contentTypes. With no type and an empty list, PNG and JPEG are added. A
     * non-null type is appended only if the list does not already contain it, e.g. JSON on an
     * empty list gives [JSON] on every call.
     */
    public String[] getResponseTypes() {
        if (this.type == null && this.contentTypes.isEmpty()) {
            this.contentTypes.add(ContentType.PNG);
            this.contentTypes.add(ContentType.JPEG);
        }
        if (this.type != null && !this.contentTypes.contains(this.type)) {
            this.contentTypes.add(this.type);
        }
        // The array follows list order after the additions above, with one value() per entry.
        final int size = this.contentTypes.size();
        final String[] array = new String[size];
        for (int i = 0; i < size; ++i) {
            array[i] = this.contentTypes.get(i).value();
        }
        return array;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getURL() {
        return this.url;
    }

    public String getUserId() {
        return this.userId;
    }

    public HttpVerb getVerb() {
        return this.verb;
    }

    @Override
    public int hashCode() {
        String s;
        // A null url and an empty url both count as the empty string, and the same holds for the
        // body below.
        if (TextUtils.isEmpty(this.url)) {
            s = "";
        } else {
            s = this.url;
        }
        String s2;
        if (!TextUtils.isEmpty(this.body)) {
            s2 = this.body;
        } else {
            s2 = "";
        }
        // Starts from 527 with the url, then the body.
        int n = c_2.e(c_2.e(527, 31, s), 31, s2);
        // Adds the hash of the verb's name, so verb must not be null here.
        int n2 = this.verb.toString().hashCode() + n;
        if (this.params != null) {
            final Iterator<Map.Entry<String, String>> iterator = this.params.entrySet().iterator();
            while (iterator.hasNext()) {
                // Only parameter values take part, in the map's iteration order; keys are ignored
                // and a null value throws.
                n2 = 31 * n2 + iterator.next().getValue().hashCode();
            }
        }
        return n2;
    }

    public boolean isParsingRequired() {
        return this.parsingRequired;
    }

    public boolean isUtfEncodingRequired() {
        return this.utfEncodingRequired;
    }

}
