package dralalio.launcher.weather;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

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
 * backend stand-in's weather-places.csv so called, at their coordinates; any other name finds none. A position finds
 * the place of that file nearest it, none when no place lies within 100 km.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        for (String line : Files.readAllLines(BackendStandIn.DEFAULT_PLACES)) {
            String[] place = line.split(",");
            if (place[0].equalsIgnoreCase(name.trim()) && found.size() < maxResults) {
                found.add(address(place));
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> found = new ArrayList<>();
        float nearest = 100000f;
        float[] distance = new float[1];
        for (String line : Files.readAllLines(BackendStandIn.DEFAULT_PLACES)) {
            if (line.startsWith("#")) {
                continue;
            }
            String[] place = line.split(",");
            Location.distanceBetween(latitude, longitude, Double.parseDouble(place[1]), Double.parseDouble(place[2]), distance);
            if (distance[0] < nearest) {
                nearest = distance[0];
                found.clear();
                found.add(address(place));
            }
        }
        return found;
    }

    /** The place of a weather-places.csv line as an address: its name as the address line, at its coordinates. */
    private static Address address(String[] place) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place[0]);
        address.setLatitude(Double.parseDouble(place[1]));
        address.setLongitude(Double.parseDouble(place[2]));
        return address;
    }
}
