/*
 * Replaces Android's Geocoder in tests that list it in their Robolectric config. It reports that a
 * geocoder is present and returns a copy of the static ADDRESSES for any coordinates and any
 * maxResults, so a test decides the resolved address by filling that list.
 */
package home;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The device's geocoder in the nearby test: every fix is in one city. */
@Implements(Geocoder.class)
public class FixedGeocoder {
    /**
     * Static and shared by all tests that use this shadow, so each test clears it before adding
     * its addresses.
     */
    static final List<Address> ADDRESSES = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(ADDRESSES);
    }
}
