/*
 * Checks NullSafeUtils.joinAddress with an Address whose county is empty. Street, town and
 * postcode are expected joined in that order by a comma and a space, with no separator left where
 * the county would go.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils;

import static org.junit.Assert.assertEquals;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one-line address that checkout shows: its parts in order, the missing ones left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NullSafeUtilsTest {

    @Test
    public void joinAddressDropsNullAndEmptyParts() {
        Address address = new Address();
        address.setStreet("High St");
        address.setTown("Leeds");
        // The empty county is the part that must be dropped, so the expected string has no doubled
        // comma.
        address.setCounty("");
        address.setPostcode("LS1 1AA");

        assertEquals("High St, Leeds, LS1 1AA", NullSafeUtils.joinAddress(address));
    }
}
