/*
 * Pairs a ContextKey with a SettingsFunction, unwrapping a nested ConfiguredDelegate so delegate
 * is never itself one.
 */
package unnamed;

public final class ConfiguredDelegate implements ContextKey {
   public final ContextKey delegate;
   public final SettingsFunction settings;

   public ConfiguredDelegate(ContextKey delegate, SettingsFunction settings) {
      // Throws NullPointerException on a null delegate before any field is set.
      delegate.getClass();
      this.settings = settings;
      if (delegate instanceof ConfiguredDelegate) {
         delegate = ((ConfiguredDelegate)delegate).delegate;
      }

      this.delegate = delegate;
   }
}
