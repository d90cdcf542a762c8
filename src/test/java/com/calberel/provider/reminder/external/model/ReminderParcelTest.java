/*
 * Round-trips TodaysReminderDTO and DosageDTO through Parcels with their CREATORs, and a
 * ReminderDTOList through toJson and fromJson. It checks that each field set comes back, including
 * the nested prescription list and Date values, and that a Date never set stays null.
 */
package com.calberel.provider.reminder.external.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Date;

/** Today's reminders travel between the provider and the screens as Parcels and as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReminderParcelTest {

    /**
     * The type parameter comes from the creator, so callers get a typed copy without a cast. The
     * Parcel is rewound to 0 so reading starts where writing began, and finally recycles it even
     * if the creator throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void todaysReminderComesBackFromAParcelWithItsPrescription() {
        TodaysReminderDTO reminder = new TodaysReminderDTO();
        reminder.setKey(12);
        reminder.setName("Vitamin D");
        reminder.setReminderId(7);
        reminder.setOffsetTime(830);
        // A fixed millisecond value makes the comparison exact, since Date.equals compares
        // milliseconds.
        reminder.setDate(new Date(1_700_000_000_000L));
        reminder.setHasBeenTaken(true);
        PrescriptionDTO prescription = new PrescriptionDTO();
        prescription.setTitle("Vitamin D 10mcg");
        // The prescription is added through the list that getPrescriptions returns, so that getter
        // must hand out the object's own list or the later size check would see 0.
        reminder.getPrescriptions().add(prescription);

        TodaysReminderDTO copy = roundTrip(reminder, TodaysReminderDTO.CREATOR);

        assertEquals(12, copy.getKey());
        assertEquals("Vitamin D", copy.getName());
        assertEquals(7, copy.getReminderId());
        assertEquals(830, copy.getOffsetTime());
        assertEquals(new Date(1_700_000_000_000L), copy.getDate());
        assertTrue(copy.isHasBeenTaken());
        // A date that was never set stays unset rather than turning into the epoch.
        assertNull(copy.getTaken());
        // One nested prescription must come back, with its title intact.
        assertEquals(1, copy.getPrescriptions().size());
        assertEquals("Vitamin D 10mcg", copy.getPrescriptions().get(0).getTitle());
    }

    @Test
    public void dosageComesBackFromAParcel() {
        DosageDTO dosage = new DosageDTO();
        // 2.5 is not whole, so the count must travel as a fractional value; the delta of 0.0
        // demands an exact match.
        dosage.setDOSAGE_COUNT(2.5);
        dosage.setDOSAGE_TYPE("Tablet");

        DosageDTO copy = roundTrip(dosage, DosageDTO.CREATOR);

        assertEquals(2.5, copy.getDOSAGE_COUNT(), 0.0);
        assertEquals("Tablet", copy.getDOSAGE_TYPE());
    }

    @Test
    public void reminderListKeepsItsRemindersThroughJson() {
        ReminderDTO reminder = new ReminderDTO();
        reminder.setKey(3);
        reminder.setType(64);
        // As with the prescriptions, the time is added through the list the getter returns.
        reminder.getTimes().add(new Date(1_700_000_000_000L));
        ReminderDTOList list = new ReminderDTOList();
        list.setReminderList(java.util.Collections.singletonList(reminder));

        // Serializes to JSON, parses it back into a new list and takes its only reminder.
        ReminderDTO back = ReminderDTOList.fromJson(list.toJson()).getReminderList().get(0);

        assertEquals(3, back.getKey());
        assertEquals(64, back.getType());
        assertEquals(new Date(1_700_000_000_000L), back.getTimes().get(0));
    }
}
