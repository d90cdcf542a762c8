/*
 * Groups content roots into a shared cache keyed by model name and rank, merging roots that share
 * a key. Items are stored as JSON text, and ContentViewModel reads them back through getItems.
 * DisplayOrder gives each home section a fixed sort number.
 */
package com.nornenix.flagship.android.app.ui.home.viewmodel.redesign;

import android.app.Application;

import androidx.annotation.NonNull;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import search.SearchTerm;

public class ContentContainerViewModel extends ContentViewModel {

	public ContentContainerViewModel(@NonNull Application application){
		super(application);
	}

	public static void groupRootByModel(HashMap<SearchTerm, AEMElementRoot> data, int rank, AEMElementRoot value) {
		try {
			// Only the last path segment names the model, e.g. "a/b/content-container" gives
			// "content-container", which the switch renames to "tab".
			String[] modelList = value.model.split("/");
			String rootModel = modelList[modelList.length - 1];

			switch (rootModel) {
				case "content-container":
					rootModel = rootModel.replace("content-container", "tab");
					break;
				case "static_banner_1":
					rootModel = rootModel.replace("static_banner_1", "winter_flu_jab");
					break;
				case "static_banner_2":
					rootModel = rootModel.replace("static_banner_2", "covid");
					break;
				case "inspire-me-carousel":
					// The inspire-me carousel is renamed only at rank 1; at other ranks it keeps
					// its own name.
					if (rank == 1) {
						rootModel = rootModel.replace("inspire-me-carousel", "vaccination_services");
					}
					break;
				default:
					break;
			}

			SearchTerm searchTerm = new SearchTerm(rootModel, rank);
			AEMElementRoot cachedRoot = data.get(searchTerm);

			// if a root is already cached for this model, the new root is appended to the cached root items
			if (cachedRoot != null) {
				List<AEMElementRoot> cachedRootItems = new ArrayList<>();
				cachedRootItems.addAll(cachedRoot.elements.getItems());
				cachedRootItems.add(value);
				Gson gson = new Gson();
				String cachedRootItemsJson = gson.toJson(cachedRootItems, TypeToken.getParameterized(List.class, AEMElementRoot.class).getType());
				cachedRoot.elements.setItems(cachedRootItemsJson);
			} else {
				// With no items, the root becomes its own single item; it is serialized before
				// setItems, so the copy carries no items of its own.
				if(value.elements.getItems() == null) {
					List<AEMElementRoot> items = new ArrayList<>();
					items.add(value);
					Gson gson = new Gson();
					String items_ = gson.toJson(items, TypeToken.getParameterized(List.class, AEMElementRoot.class).getType());
					value.elements.setItems(items_);
				}else{
					// Existing items are re-serialized to JSON so that every cached root stores
					// items in the same string form.
					List<AEMElementRoot> items = new ArrayList<>();
					items.addAll(value.elements.getItems());
					Gson gson = new Gson();
					String json = gson.toJson(items, TypeToken.getParameterized(List.class, AEMElementRoot.class).getType());
					value.elements.setItems(json);
				}
				data.put(searchTerm, value);
			}

		} catch (Exception ex) {
			StoreUtils.logErrorMessage(ex, ContentContainerViewModel.class.getSimpleName());
		}
	}

	/**
	 * Sort by getOrder, not by declaration order: INSPIRE_ME is declared tenth but orders last at
	 * 19.
	 */
	public enum DisplayOrder {
		PROFILE(1),
		STATIC_BANNER(2),
		SHOP_TAB(3),
		HEALTH_CARE_TAB(4),
		ADVANTAGE_CARD(5),
		PROMO(6),
		POPULAR_DEPARTMENTS(7),
		FAVOURITES(8),
		POPULAR_BRANDS(9),
		BUY_AGAIN(10),
		INSPIRE_ME(19),
		ONLINE_PRESCRIPTION(11),
		HEALTH_HUB(12),
		ONLINE_DOCTOR(13),
		WINTER_FLU_JAB(14),
		VACCINATION_SERVICES(15),
		COVID_19(16),
		ONLINE_OPTICIANS(17),
		OTHER_LINKS(18);

		private final int order;

		DisplayOrder(int i) {
			order = i;
		}

		public int getOrder() {
			return order;
		}
	}

}
