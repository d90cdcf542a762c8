package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/**
 * The answer to the share-favourites e-mail request. Its callers read nothing from it: a 200
 * answer alone means the e-mail went out.
 */
public class FavouriteShareResponse implements Serializable {
}
