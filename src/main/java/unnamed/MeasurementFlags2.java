/*
 * Registers three boolean flags in the static initializer through the shared FlagsSource factory,
 * each under its string key with a default of false. addFlagLazy runs once per flag when the class
 * initializes.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final BooleanPreference REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP;

    public static final BooleanPreference USE_BUNDLE_END_TIMESTAMP_FOR_PROPERTY_FILTERS;

    public static final BooleanPreference USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS;

    static {
        CallbackAdapter flagFactory = FlagsSource.factory;
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = flagFactory.addFlagLazy("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FOR_PROPERTY_FILTERS = flagFactory.addFlagLazy("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = flagFactory.addFlagLazy("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }

}
