/*
 * A client for a remote telemetry service, set up through the descriptor, start action, feature
 * set, minimum version and extras that its overrides return to the base client. The optional api
 * string from the options travels in the connection extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends RemoteServiceClient {
   public final StringValue options;

   public TelemetryClient(Context context, Looper looper, AppInfo appInfo, StringValue options, ApiCallbackManager connectedCallbacks, ApiCallbackManager failedCallbacks) {
      super(context, looper, 270, appInfo, connectedCallbacks, failedCallbacks);
      this.options = options;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      // A null binder gives no interface. If the binder is in the same process and already
      // implements the wrapper type, that local object is reused. Otherwise the binder is wrapped
      // in a new proxy under the same descriptor.
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      if (local instanceof BinderSession2) {
         return (BinderSession2) local;
      }
      return new BinderSession2(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", (byte) 1);
   }

   @Override
   public final Option[] getApiFeatures() {
      return FeatureSets.telemetryFeatures;
   }

   @Override
   public final Bundle getExtras() {
      StringValue options = this.options;
      options.getClass();
      // A fresh Bundle is built on every call. The "api" key is added only when the options hold a
      // non-null value, so a null value yields an empty Bundle. options itself must be non-null.
      Bundle extras = new Bundle();
      String api = options.value;
      if (api != null) {
         extras.putString("api", api);
      }

      return extras;
   }

   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }

   @Override
   public final boolean usesDynamicLookup() {
      return true;
   }
}
