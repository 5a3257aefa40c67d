package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Asks the platform for one location fix, looks up its address and then calls back. The caller
 * must hold the location permission.
 */
public class LocationHelper implements LocationListener {
    public interface LocationCallback {
        void onLocationFound(LocationHelper helper);
    }

    private final LocationManager manager;
    private final Geocoder geocoder;
    /**
     * Replaced by each startUpdates call, so only the latest callback hears a fix.
     */
    private LocationCallback callback;
    private Location lastLocation;
    /**
     * Both are null until the first fix arrives.
     */
    private Address lastAddress;

    public LocationHelper(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Requests a single fix from the network provider, or from GPS when only that is on. Nothing
     * happens while both are off.
     */
    public void startUpdates(LocationCallback callback) {
        this.callback = callback;
        // Order matters: network is tried first, and GPS only when network is off.
        for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
            if (manager.isProviderEnabled(provider)) {
                // The fix is delivered on the main looper, so onLocationChanged, the geocoder
                // lookup and the callback all run on the main thread.
                manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                return;
            }
        }
    }

    /**
     * Without a geocoded address the fix still counts, with an empty address.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // Reset on every fix, so an address from an earlier fix never outlives a failed lookup.
        lastAddress = new Address(Locale.getDefault());
        try {
            // Asks for at most one result.
            List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty())
                lastAddress = found.get(0);
        } catch (Exception e) {
            // The address stays empty.
        }
        if (callback != null)
            callback.onLocationFound(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public Address getLastAddress() {
        return lastAddress;
    }
}
