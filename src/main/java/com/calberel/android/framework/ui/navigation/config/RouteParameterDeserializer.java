/*
 * Turns a Gson JSON tree into RouteParameter objects. deserialize only forwards to parseParameter,
 * which picks the result's shape from the element kind: a bare value becomes an unnamed parameter,
 * a one-entry object becomes one named parameter, and a larger object becomes a parameter holding
 * a map of named ones.
 */
package com.calberel.android.framework.ui.navigation.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import routing.RouteParameter;

public class RouteParameterDeserializer implements JsonDeserializer {

	public static RouteParameter parseParameter(JsonElement json) {
		// Stays null for an empty array or an empty object.
		RouteParameter routeParameter = null;
		if (json.isJsonArray()) {
			// Only the last element of an array is kept.
			JsonArray jsonArray = json.getAsJsonArray();
			for (JsonElement element : jsonArray) {
				routeParameter = parseParameter(element);
			}
		} else if (json.isJsonPrimitive()) {
			// A bare value has no key, so its name is null; numbers and booleans keep their string
			// text, so 5 becomes "5".
			routeParameter = new RouteParameter(null, json.getAsString());
		} else {
			JsonObject jsonObject = json.getAsJsonObject();
			Set<Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
			if (entrySet.size() > 1) {
				Iterator<Entry<String, JsonElement>> iterator = entrySet.iterator();
				// Each entry becomes a named parameter; nested values are
				// parsed recursively.
				HashMap<String, RouteParameter> params = new HashMap<>();
				while (iterator.hasNext()) {
					Entry<String, JsonElement> entry = iterator.next();
					if (entry.getValue().isJsonPrimitive()) {
						params.put(entry.getKey(), new RouteParameter(entry.getKey(), entry.getValue().getAsString()));
					} else {
						params.put(entry.getKey(), parseParameter(entry.getValue()));
					}
				}
				routeParameter = new RouteParameter(params);
			} else {
				// With one entry, {"id":"5"} gives a parameter named id with value "5", while
				// {"a":{"b":"1"}} wraps the nested result under the name a.
				Iterator<Entry<String, JsonElement>> iterator = entrySet.iterator();
				if (iterator.hasNext()) {
					Entry<String, JsonElement> entry = iterator.next();
					if (entry.getValue().isJsonPrimitive()) {
						routeParameter = new RouteParameter(entry.getKey(), entry.getValue().getAsString());
					} else {
						routeParameter = new RouteParameter(entry.getKey(), parseParameter(entry.getValue()));
					}
				}
			}
		}

		return routeParameter;
	}

	@Override
	public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return parseParameter(json);
	}

}
