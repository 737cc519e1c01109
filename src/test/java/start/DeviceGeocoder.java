package start;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The test device's geocoder (robolectric.properties names it for every test): Robolectric's own
 * answers no address to a Geocoder that the app creates, where a device answers the country of
 * the place. This one knows two countries, the Netherlands and, for a device outside the country
 * check's list, the United Kingdom (their bounding boxes), and no address elsewhere.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    /** Code, name, south, north, west, east. */
    private static final Object[][] COUNTRIES = {
            {"NL", "Netherlands", 50.75, 53.56, 3.36, 7.23}, {"GB", "United Kingdom", 49.9, 60.9, -8.65, 1.77}};

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        for (Object[] c : COUNTRIES) {
            if (latitude >= (double) c[2] && latitude <= (double) c[3] && longitude >= (double) c[4] && longitude <= (double) c[5] && maxResults > 0) {
                Address address = new Address(Locale.getDefault());
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                address.setCountryCode((String) c[0]);
                address.setCountryName((String) c[1]);
                addresses.add(address);
            }
        }
        return addresses;
    }
}
