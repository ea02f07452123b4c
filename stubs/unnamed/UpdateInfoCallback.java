// Stand-in for Play in-app updates' update-info callback (renamed): a binder the service answers on.
package unnamed;

public abstract class UpdateInfoCallback extends android.os.Binder {
}
