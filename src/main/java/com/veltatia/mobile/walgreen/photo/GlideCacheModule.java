/*
 * Glide module that swaps Glide's default disk cache for one built by PhotoDiskCacheFactory,
 * applied while Glide initializes its singleton.
 */
package com.veltatia.mobile.walgreen.photo;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import app.common2.AppHelper;

public class GlideCacheModule extends AppGlideModule
{

    @Override
    public final void applyOptions(Context context, GlideBuilder glidebuilder)
    {
        String s = AppHelper.defaultText;
        glidebuilder.setDiskCache(new PhotoDiskCacheFactory());
    }
}
