package com.calberel.android.modernization.utils

/**
 * One tab of the home page: its title and the items shown under it, in display order.
 */
data class TabsModel(val name: String, val elementList: ArrayList<TabItemModel>?)
