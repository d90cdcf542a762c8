/*
 * Holds an event's id and module list plus optional campaign fields; lastModifiedTime defaults to
 * createdAt.
 */
package app.model

internal data class DefaultEventModel(val id: String, val modules: ArrayList<Any>, var campaignId: String? = null, var campaignFormId: String? = null, var targetingId: String? = null, var bannerPosition: String? = null, var createdAt: String? = null, var resetDuration: Long = 0, var lastModifiedTime: String? = createdAt)
