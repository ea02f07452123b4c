/*
 * Receives measurement events over Binder and hands them to a host executor. onTransact decodes
 * transaction code 1 into logEvent arguments. logEvent tags the origin with a suffix and queues a
 * ListenerTask on the host's executor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class MeasurementEventListenerStub extends BaseBinderStub implements AnalyticsServiceInterface {
  public final MeasurementHost listener;

  public MeasurementEventListenerStub(MeasurementHost listener) {
    super("com.google.android.gms.tagmanager.IMeasurementEventListener");
    this.listener = listener;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 1) {
      // Reads must follow the sender's write order: origin, name, Bundle, then timestamp. After
      // that, enforceNoDataAvail checks that nothing is left.
      String scopeOrigin = data.readString();
      String eventName = data.readString();
      Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
      long timestamp = data.readLong();
      ParcelUtils.enforceNoDataAvail(data);

      logEvent(scopeOrigin, eventName, params, timestamp);
      reply.writeNoException();
      return true;
    }

    // Any other code is not handled here and returns false.
    return false;
  }

  @Override
  public final void logEvent(
      String scopeOrigin, String eventName, Bundle params, long timestamp) {
    // Forward only events that are not already marked as GTM events.
    if (!scopeOrigin.endsWith("+gtm")) {
      String origin = scopeOrigin.concat("+gtm");
      Runnable task = new ListenerTask(this,
        eventName, params, origin, timestamp, scopeOrigin, (byte) 1);
      listener.executor.execute(task);
    }
  }

}
