// Stand-in for Play services' renamed service broker callbacks (IGmsCallbacks): the binder that the broker answers on.
package unnamed;

public abstract class ServiceCallbacks extends android.os.Binder {
}
