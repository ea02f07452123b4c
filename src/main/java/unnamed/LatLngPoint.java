/*
 * Immutable coordinate pair that rejects out-of-range values at construction and compares by exact
 * double equality.
 */
package unnamed;

/** Represents a geographical longitude and latitude pair. */
public final class LatLngPoint implements GeoValue {

    /**
     * The latitude, between -90 and 90.
     */
    public final double latitude;

    /**
     * The longitude, between -180 and 180.
     */
    public final double longitude;

    public LatLngPoint(double latitude, double longitude) {
        // Bounds are inclusive, so 90 and -180 are accepted; NaN fails every comparison and is
        // rejected too.
        Preconditions4.checkArgument("Invalid latitude or longitude",
                latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LatLngPoint that = (LatLngPoint) o;

        // Exact comparison: values that differ only by rounding are unequal.
        if (latitude != that.latitude) return false;
        return longitude == that.longitude;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, the seed for this two-step hash with multiplier 31.
        int result = 527 + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        return "xyz: " + "latitude=" + latitude + ", longitude=" + longitude;
    }

}
