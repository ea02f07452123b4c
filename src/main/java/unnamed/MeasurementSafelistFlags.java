/*
 * Creates two boolean flags once, when the class is first initialised. Each one comes from
 * FlagsSource.factory.addFlagLazy with true as its value.
 */
package unnamed;

public final class MeasurementSafelistFlags {

  public static final BooleanPreference storeNullSafelist;
  public static final BooleanPreference storeSafelist;

  static {
      CallbackAdapter x9Flags = FlagsSource.factory;
      storeNullSafelist = x9Flags.addFlagLazy("measurement.service.store_null_safelist", true);
      storeSafelist = x9Flags.addFlagLazy("measurement.service.store_safelist", true);
  }
}
