/*
 * Holds a store search reply: the matched stores, a multi-location list and the next and srchSt
 * strings, on top of whatever BaseResponse carries.
 */
package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class StoreList extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("stores")
	private List<Store> storeInfoList;
	
	@SerializedName("multiLoc")
	private List<MultiLocation> multiLocationStoreList;
	
	@SerializedName ("next")
	private String next;
	
	@SerializedName("srchSt")
	private String searchState;
	
	/**
	 * Serializes this object with a fresh default Gson, which writes inherited BaseResponse fields
	 * too and omits fields that are null.
	 */
	@Override
	public String toJSON() {
		return (new Gson()).toJson(this);
	}
	
	public List<MultiLocation> getMultiLocationStoreList() {
		return multiLocationStoreList;
	}

	public String getNext() {
		return next;
	}

	public String getSearchState() {
		return searchState;
	}

	public List<Store> getStoreInfoList() {
		return storeInfoList;
	}
	
	/** The search answered with its stores; a reply without the stores field failed. */
	public boolean isSuccess() {
		// An empty stores array still counts as success; only a null list, as when the key is
		// absent, makes this false.
		return storeInfoList != null;
	}

	/**
	 * Raw-typed alias of getStoreInfoList that returns the same list.
	 */
	public List getStores() {
		return getStoreInfoList();
	}
}
