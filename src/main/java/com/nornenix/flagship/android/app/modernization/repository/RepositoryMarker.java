/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour and no
 * obligations.
 */
package com.nornenix.flagship.android.app.modernization.repository;

public interface RepositoryMarker {
}
