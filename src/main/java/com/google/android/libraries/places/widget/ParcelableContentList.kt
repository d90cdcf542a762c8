/*
 * Carries a list of content values across a Parcel and compares instances by that list.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting

/**
 * Parcelable wrapper for a list of [PlaceDetailsCompactFragment.Content]; each entry is written
 * to the parcel as its enum name.
 */
@VisibleForTesting
class ParcelableContentList(val content: List<PlaceDetailsCompactFragment.Content>) :
        Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the count first and then each entry's enum name, so reading has to take one int and
   * then that many strings, in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(content.size)
    content.forEach { content -> dest.writeString(content.name) }
  }

  /**
   * Equality and the hash code both come from the list alone, so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParcelableContentList) return false

    if (content != other.content) return false

    return true
  }

  override fun hashCode(): Int {
    return content.hashCode()
  }

  override fun toString(): String {
    return "ParcelableContentList(content=$content)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableContentList> = ParcelableContentListCreator()
  }
}
