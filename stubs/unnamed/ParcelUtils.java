// Stand-in for a second copy of the AIDL parcel helpers of Play services: the same as ParcelUtil.
package unnamed;

public final class ParcelUtils extends ParcelUtil {
}
