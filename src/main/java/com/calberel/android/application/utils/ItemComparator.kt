/*
 * Orders objects of one of several unrelated types, chosen by the flag given at construction; each
 * branch casts both arguments and compares one key. A collection sorted with it must hold only the
 * type its flag expects, or a cast throws ClassCastException.
 */
package com.calberel.android.application.utils

import com.nornenix.flagship.android.application.nativebasket.model.delivery_address.StoreModel
import com.calberel.android.application.ui.model.TimeCard
import com.calberel.provider.reminder.external.model.ReminderDTO
import com.calberel.provider.reminder.external.model.TodaysReminderDTO
import na.GarteRenLookup
import app.statusmap.StatusMapEntry
import app.codec.EncodeState
import app.ui.carousel.CarouselItem
import java.util.Comparator
import java.util.Locale

class ItemComparator(private val mFlag: Int) : Comparator<Any> {

    override fun compare(lhs: Any, rhs: Any): Int {
        return when (mFlag) {
            0 -> {
                lhs as TodaysReminderDTO
                rhs as TodaysReminderDTO
                // Sorts by ascending offsetTime; equal offsets return 0.
                if (lhs.offsetTime < rhs.offsetTime) -1 else if (lhs.offsetTime > rhs.offsetTime) 1 else 0
            }

            1 -> {
                lhs as ReminderDTO
                rhs as ReminderDTO
                // If either side has no prescriptions, the pair counts as equal; otherwise the
                // first prescription titles are compared lowercased in the default locale, so
                // "aspirin" precedes "Ibuprofen".
                if ((lhs.prescriptions != null) && (rhs.prescriptions != null) &&
                    !(lhs.prescriptions.isEmpty()) && !(rhs.prescriptions.isEmpty())
                ) {
                    lhs.prescriptions[0].title.lowercase(Locale.getDefault())
                        .compareTo(rhs.prescriptions[0].title.lowercase(Locale.getDefault()))
                } else 0
            }

            2 -> {
                lhs as TimeCard
                rhs as TimeCard
                // Earlier reminderTime sorts first.
                if (lhs.reminderTime.after(rhs.reminderTime)) 1
                else if (lhs.reminderTime.before(rhs.reminderTime)) -1
                else 0
            }

            // Nearest store first, comparing distance as a Double.
            3 -> compareValues(
                (lhs as StoreModel).distance.toDouble(),
                (rhs as StoreModel).distance.toDouble()
            )

            // Orders by the keys after normalizeKey, so entries whose keys normalize to the same
            // value compare as equal.
            4 -> compareValues(
                GarteRenLookup.normalizeKey((lhs as StatusMapEntry).f),
                GarteRenLookup.normalizeKey((rhs as StatusMapEntry).f)
            )

            // okio sorts its zip entries by canonical path; its entry type is internal, so the paths are compared.
            5 -> (lhs as okio.Path).compareTo(rhs as okio.Path)

            // The sign of the difference gives the order: bits 3 against 5 yields -2, so the
            // smaller comes first.
            6 -> (lhs as EncodeState).bits - (rhs as EncodeState).bits

            7 -> {
                rhs as CarouselItem
                throw NullPointerException()
            }
            else -> {
                rhs as CarouselItem
                throw NullPointerException()
            }
        }
    }
}
