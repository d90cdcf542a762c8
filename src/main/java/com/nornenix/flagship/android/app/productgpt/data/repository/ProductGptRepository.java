package com.nornenix.flagship.android.app.productgpt.data.repository;

/**
 * Declares no members, so it requires nothing of implementors.
 */
public interface ProductGptRepository {
}
