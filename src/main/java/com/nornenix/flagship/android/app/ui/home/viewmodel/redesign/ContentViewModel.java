/*
 * Home-screen view model base that decides whether a content section is shown, reading the
 * application-wide root cache. Default views count as having content. Other sections need cached
 * items. Favourites and departments also pass config, session and list checks.
 */
package com.nornenix.flagship.android.app.ui.home.viewmodel.redesign;

import app.login3.LoginUtils;
import app.basket.ComposeHelpers;

import android.app.Application;

import androidx.annotation.NonNull;

import app.config2.ShopUtils;
import app.viewmodel.ContentListViewModel;
import app.context.CookieHelper;
import app.viewmodel.FavouriteViewModel;

import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.calberel.android.application.model.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import search.SearchTerm;

import androidx.lifecycle.AndroidViewModel;

public class ContentViewModel extends AndroidViewModel {
	public ContentViewModel(@NonNull Application application) {
		super(application);
	}

	public enum DefaultView {
		POPULAR_DEPARTMENTS("department-carousel"),
		FAVOURITE("favourite-products"),
		PROMOTION_BANNER("promo-carousel"),
		ADVANTAGE_CARD("advantage_card"),
		ONLINE_PRESCRIPTION("online_prescription"),
		HEALTH_HUB("HEALTH_HUB"),
		ONLINE_DOCTOR("online_doctor"),
		COVID("covid"),
		OTHER_LINKS("menu");

		private final String modelName;

		DefaultView(String s) {
			modelName = s;
		}

		public String getModelName() {
			return modelName;
		}
	}

	/**
	 * The key is built from the name alone, without a rank.
	 */
	public final AEMElementRoot getCachedRoot(String modelName) {
		HashMap<SearchTerm, AEMElementRoot> rootCache = ((BootsApp) getApplication()).aemElementsByKey;
		return rootCache != null ? rootCache.get(new SearchTerm(modelName)) : null;
	}

	public final AEMElementRoot getFirstCachedItem(String modelName) {
		if (modelName == null) return null;
		AEMElementRoot root = getCachedRoot(modelName);
		// getItems is called up to three times here, and each call re-parses the stored items.
		return root != null && root.elements != null && root.elements.getItems() != null
				&& !root.elements.getItems().isEmpty() ? (AEMElementRoot) ComposeHelpers.elementFromEnd(1, root.elements.getItems())
				: null;
	}

	public final boolean hasCachedContent(SearchTerm searchTerm) {
		//checks if the model is a defaultView
		for (DefaultView defaultView : DefaultView.values()) {
			if (!searchTerm.term.equals(defaultView.getModelName())) continue;
			return true;
		}

		HashMap<SearchTerm, AEMElementRoot> rootCache = ((BootsApp) getApplication()).aemElementsByKey;
		if (rootCache != null) {
			AEMElementRoot root = rootCache.get(searchTerm);
			 // Non-default models need a cached root with a non-null, non-empty items list; a
			 // missing cache gives false.
			 return root != null && root.elements != null && root.elements.getItems() != null
							&& !root.elements.getItems().isEmpty();
		}

		return false;
	}

	public final boolean shouldShowDefaultView(SearchTerm searchTerm, ContentViewModel vm) {
		boolean hideFavourites = false;
		if (searchTerm.term.equals("favourite-products") && vm instanceof FavouriteViewModel) {
			FavouriteViewModel favouriteViewModel = (FavouriteViewModel) vm;
			// A missing config value means enabled; otherwise only a case-insensitive "true"
			// enables it.
			boolean favouriteEnabled = ShopUtils.getConfigValue("HomeRedesign", "homepageFavouriteEnabled") == null
					|| Boolean.parseBoolean(ShopUtils.getConfigValue("HomeRedesign", "homepageFavouriteEnabled"));
			if (!favouriteEnabled) {
				hideFavourites = true;
			} else {
				String disableLoginOnStartup = ShopUtils.getConfigValue("Login", "disableLIOnStartup");
				// Only an absent value or "false" (any case) lets favourites through here.
				if (disableLoginOnStartup != null && !disableLoginOnStartup.equalsIgnoreCase("false")) {
					hideFavourites = true;
				} else if (CookieHelper.getBoolean("SHOP_CEP", null, false)) {
					boolean hasValidFavourites = false;
					if (favouriteViewModel.getFavourites() != null) {
						if (LoginUtils.isSessionValid()) {
							hasValidFavourites = true;
						} else {
							// stale favourites are dropped from the caches
							Application application = CookieHelper.application;
							PreferenceStore.save(application, "home_page_favourite_cache", null);
							PreferenceStore.save(application, "native_fav_cache", null);
						}
					}
					// If favourites are null, hasValidFavourites stays false and the short-circuit
					// skips isEmpty.
					if (!hasValidFavourites || favouriteViewModel.getFavourites().isEmpty()) {
						hideFavourites = true;
					}
				}
			}
		}

		boolean isListEmpty = false;
		// Departments are hidden when the view model's list is null or empty.
		if (searchTerm.term.equals("department-carousel") && vm instanceof ContentListViewModel) {
			ArrayList<?> contentList = ((ContentListViewModel) vm).items;
			isListEmpty = contentList == null || contentList.isEmpty();
		}

		// All four must hold, e.g. hits 2 and rank 1 gives false even with cached content.
		return (!hideFavourites &&
				(!isListEmpty && (searchTerm.hits == searchTerm.rank) && hasCachedContent(searchTerm)));
	}
}
