/*
 * Carries a service status code and message; both are nullable but have no defaults, so callers
 * must pass them.
 */
package com.calberel.android.modernization.data.model

data class ServiceStatusModel(
    val code: String?,
    val message: String?
)
