package requests;

import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the parts of a service call and builds the ServiceRequest: a GET with no body, no
 * caching and a parsed response unless the caller sets otherwise. contentType is the request
 * body's MIME type (a ContentType value); headers go into customHeaderMap in the order added.
 */
public class ServiceRequestBuilder {
    public String url;
    public int port;
    public HttpVerb verb = HttpVerb.GET;
    public Map<String, String> params;
    public ContentType type = ContentType.JSON;
    public String body;
    public String contentType;
    public int timeout;
    public CachePolicy cachePolicy = CachePolicy.NEVER;
    public int cacheTimeoutMinutes;
    public Map<String, String> customHeaderMap = new HashMap<>();
    public String encodingType;
    public boolean utfEncodingRequired;
    public List<ContentType> contentTypes = new ArrayList<>();
    public boolean parsingRequired = true;
    /** Set by the requests that go out in the shopper's session; the client sends the stored session cookies with each request. */
    public boolean useSession;

    public ServiceRequestBuilder(String url) {
        this.url = url;
    }

    public ServiceRequestBuilder addHeader(String name, String value) {
        this.customHeaderMap.put(name, value);
        return this;
    }

    public ServiceRequest build() {
        return new ServiceRequest(this, 0);
    }
}
