// Stand-in for the platform's geocoding service, which the host (Robolectric) lacks: a shadow of Geocoder, registered for every run in robolectric.properties, that asks the stand-in server for the known address nearest a place.
package hu.peltafen.onkormanyzatom.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The server is the one the setting onkormanyzatom.google_apis_base_url names (its "geocode" call);
 * unset, no service answers and getFromLocation throws, as the platform's does.
 */
@Implements(Geocoder.class)
public class StandInGeocoder {
    private Locale locale;

    @Implementation
    protected void __constructor__(Context context, Locale locale) {
        this.locale = locale;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        String root = System.getProperty("onkormanyzatom.google_apis_base_url");
        if (root == null) throw new IOException("Service not Available");
        URL url = new URL(root + "geocode?latitude=" + latitude + "&longitude=" + longitude);
        List<Address> addresses = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                if (addresses.size() == maxResults) break;
                JsonObject json = element.getAsJsonObject();
                Address address = new Address(locale);
                address.setAddressLine(0, json.get("addressLine").getAsString());
                address.setLocality(json.get("locality").getAsString());
                address.setThoroughfare(json.get("thoroughfare").getAsString());
                address.setSubThoroughfare(json.get("subThoroughfare").getAsString());
                address.setLatitude(json.get("latitude").getAsDouble());
                address.setLongitude(json.get("longitude").getAsDouble());
                addresses.add(address);
            }
        }
        return addresses;
    }
}
