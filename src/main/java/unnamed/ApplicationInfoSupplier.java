/*
 * Returns a value chosen by the kind byte. Kind 0 uses the Context in the pair's first slot to
 * look up the installed Google Play services package, and yields a present or absent
 * OptionalValue. Any other kind wraps the Provider3 in the pair's second slot in a
 * ProviderWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class ApplicationInfoSupplier implements Provider3 {

   public final byte kind;
   public final ObjectPair source;

   public ApplicationInfoSupplier(ObjectPair source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      ObjectPair source = this.source;
      OptionalValue result;
      switch(kind) {
         case 0:
            Context context = (Context)source.first;
            Object marker = GmsInfo.marker;

            try {
               // Flags 0 asks for the plain ApplicationInfo with no extra metadata.
               ApplicationInfo applicationInfo = context.getPackageManager()
                  .getApplicationInfo("com.google.android.gms", 0);
               result = new PresentValue(Objects.requireNonNull(applicationInfo));
            } catch (PackageManager.NameNotFoundException e) {
               // A missing package is reported as the shared AbsentValue, not thrown to the
               // caller.
               result = AbsentValue.INSTANCE;
            }

            return result;
         default:
            ProviderWrapper wrapper = new ProviderWrapper((Provider3)source.second);
            return new PresentValue(wrapper);
      }
   }
}
