package dralalio.launcher.weather;

import android.location.Address;
import android.location.Geocoder;

import backend.BackendStandIn;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder, whose provider Robolectric leaves out (its search times out): a name finds the places of the
 * backend stand-in's weather-places.csv so called, at their coordinates; any other name finds none.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        for (String line : Files.readAllLines(BackendStandIn.DEFAULT_PLACES)) {
            String[] place = line.split(",");
            if (place[0].equalsIgnoreCase(name.trim()) && found.size() < maxResults) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, place[0]);
                address.setLatitude(Double.parseDouble(place[1]));
                address.setLongitude(Double.parseDouble(place[2]));
                found.add(address);
            }
        }
        return found;
    }
}
