/*
 * Holds a mutable latitude and longitude pair that can be built from a "latitude,longitude"
 * string, an Android Location or two doubles. toString writes the pair in the same comma form that
 * parseCoordinates reads, so the two round-trip. equals and hashCode both work on the raw double
 * bits, which keeps them consistent: NaN equals NaN, and 0.0 differs from -0.0.
 */
package app.map;

import android.location.Location;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongLatitude {
    public double latitude;
    public double longitude;

    public LongLatitude(@NotNull String coordinatePair) {
        parseCoordinates(coordinatePair);
    }

    public LongLatitude(@NotNull Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public LongLatitude(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    /**
     * The point (0,0) counts as "no coordinates", so a real position at exactly 0,0 also returns
     * false; -0.0 compares equal to 0.0 here, so it returns false as well.
     */
    public final boolean hasCoordinates() {
        return latitude != 0.0 || longitude != 0.0;
    }

    public final void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Expects "latitude,longitude"
    public final void parseCoordinates(@NotNull String coordinatePair) {
        // A limit of -1 keeps trailing empty parts, so "12.5," gives an empty second part and
        // parseDouble throws; any parts after the second are ignored.
        String[] parts = coordinatePair.split(",", -1);
        latitude = Double.parseDouble(parts[0]);
        longitude = Double.parseDouble(parts[1]);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && LongLatitude.class == other.getClass()) {
            LongLatitude that = (LongLatitude) other;
            return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each double's 64 bits into an int by XOR-ing the high half into the low half, then
        // weights latitude by 31.
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        return (int) (latitudeBits ^ latitudeBits >>> 32) * 31
                + (int) (longitudeBits ^ longitudeBits >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        return String.format(Locale.ROOT, "%s,%s", String.valueOf(latitude), String.valueOf(longitude));
    }
}
