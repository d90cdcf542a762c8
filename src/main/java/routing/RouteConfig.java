/*
 * ObjectRef extended with a list of handler names and a map of named RouteParameter entries, both
 * read from JSON.
 */
package routing;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.TreeMap;

public class RouteConfig extends ObjectRef {
	@SerializedName("handlers")
	private List<String> handlers = null;

	/**
	 * TreeMap keeps the parameters ordered by name. Both getters return null when the JSON has no
	 * such key.
	 */
	@SerializedName("routeParameters")
	private TreeMap<String, RouteParameter> routeParameters = null;

	public RouteConfig(String identifier, String className) {
		super(identifier, className);
	}

	public final List getHandlers() {
		return this.handlers;
	}

	public final TreeMap<String, RouteParameter> getRouteParameters() {
		return this.routeParameters;
	}
}
