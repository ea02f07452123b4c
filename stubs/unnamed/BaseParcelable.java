// Stand-in for AbstractSafeParcelable of Play services: the same as ParcelableBase.
package unnamed;

public abstract class BaseParcelable extends ParcelableBase {
}
