/*
 * Writes a ChromeTabModel to a Parcel and reads it back through its CREATOR. The check covers
 * fields given to the constructor and fields assigned after it, so both must be written and read.
 */
package com.calberel.android.cui.chrometab.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chrome tab screens get their model through the intent, as a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChromeTabModelTest {

    @Test
    public void aModelComesBackFromAParcelWithItsStateAndTexts() {
        ChromeTabModel model = new ChromeTabModel(3, "Prescriptions", "Order", "https://example.com", "icon", 2, true);
        model.description = "Repeat prescriptions";
        model.label = "Continue";
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the data position at the end of the Parcel, so it is rewound to 0 before
        // reading.
        parcel.setDataPosition(0);
        ChromeTabModel copy = ChromeTabModel.CREATOR.createFromParcel(parcel);
        // The copy holds plain field values, so recycling the Parcel before the assertions does
        // not affect them.
        parcel.recycle();

        assertEquals("Prescriptions", copy.title);
        assertEquals(2, copy.position);
        assertEquals("Repeat prescriptions", copy.description);
        assertEquals("Continue", copy.label);
        assertTrue(copy.selected);
        assertTrue(copy.enabled);
    }
}
