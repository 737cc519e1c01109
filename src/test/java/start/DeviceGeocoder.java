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
 * the place. This one knows one country, the Netherlands (its bounding box), and no address
 * elsewhere.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (latitude >= 50.75 && latitude <= 53.56 && longitude >= 3.36 && longitude <= 7.23 && maxResults > 0) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setCountryCode("NL");
            address.setCountryName("Netherlands");
            addresses.add(address);
        }
        return addresses;
    }
}
