package com.veltatia.mobile.walgreen.photo;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public final class PhotoDiskCacheFactory implements DiskCache.Factory {
	@Override
	public final DiskCache build() {
		// The cache sits in dot-named directories under the app-private cache directory (java.io.tmpdir on Android).
		File cacheLocation = new File(System.getProperty("java.io.tmpdir")+File.separator+".retailapp/.photosource");
		// 250 * (1024 * 1024) = 262,144,000 bytes, so the LRU disk cache holds at most 250 MiB.
		return DiskLruCacheWrapper.get(cacheLocation, 250 * (1024 * 1024));
	}
}
