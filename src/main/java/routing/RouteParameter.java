/*
 * JSON-mapped route parameter that holds either a key and value or a map of child parameters under
 * "_params", plus a required flag.
 */
package routing;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class RouteParameter {
	@SerializedName("_params")
	private Map<String, RouteParameter> params;

	@SerializedName("required")
	private boolean required;

	@SerializedName("key")
	private String key;

	@SerializedName("value")
	private Object value;

	public RouteParameter(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Leaves key and value null and required false.
	 */
	public RouteParameter(HashMap params) {
		this.params = params;
	}

	public final String getKey() {
		return this.key;
	}

	public final Map<String, RouteParameter> getParams() {
		return this.params;
	}

	public final Object getValue() {
		return this.value;
	}

	/**
	 * True only when there is no child map and a value is set; for example, new
	 * RouteParameter("a", 5) gives true, while new RouteParameter(map) gives false.
	 */
	public final boolean isSimpleValue() {
		return this.params == null && this.value != null;
	}

	public final boolean isRequired() {
		return this.required;
	}
}
