/*
 * Declares queries returning cache entries of a given CacheType or those already expired; both
 * results are declared non-null.
 */
package app.cache;

import com.lorvofen.analytics.caching.classifier.CacheType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CacheRepository {
    @NotNull
    List<CacheEntry> getByType(@NotNull CacheType type);

    @NotNull
    List<CacheEntry> getExpired();
}
