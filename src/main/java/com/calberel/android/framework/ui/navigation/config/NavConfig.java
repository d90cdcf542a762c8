/*
 * Holds navigation settings that Gson maps from the JSON keys routeNodes, defaultRouteNode,
 * routeNodeHandlers and routes. The getters return the stored map and list objects themselves, so
 * any change made through them also changes this object.
 */
package com.calberel.android.framework.ui.navigation.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import routing.ObjectRef;
import routing.RouteConfig;

public class NavConfig implements Serializable {

	@SerializedName("routeNodes")
	private Map<String, RouteConfig> routeNodes;

	@SerializedName("defaultRouteNode")
	private String defaultRouteNode;

	@SerializedName("routeNodeHandlers")
	private Map<String, String> handlers;

	@SerializedName("routes")
	private List<String> routes;

	public NavConfig(String defaultRouteNode, Map<String, String> handlers,
			Map<String, RouteConfig> routeNodes, List<String> routes) {
		this.defaultRouteNode = defaultRouteNode;
		this.handlers = handlers;
		this.routeNodes = routeNodes;
		this.routes = routes;
	}

	/**
	 * Looks up the default node by its name, so the result is null when defaultRouteNode is not a
	 * key of routeNodes; the RouteConfig found is returned as an ObjectRef.
	 */
	public ObjectRef getDefaultRoute() {
		return routeNodes.get(defaultRouteNode);
	}

	public String getDefaultRouteName() {
		return defaultRouteNode;
	}

	public void setDefaultRouteName(String defaultRoute) {
		this.defaultRouteNode = defaultRoute;
	}

	public Map<String, String> getRouteNodeHandlers() {
		return handlers;
	}

	public Map<String, RouteConfig> getRouteNodes() {
		return routeNodes;
	}

	public List<String> getRoutes() {
		return routes;
	}

}
