package unnamed;

public final class MeasurementFlags {
    public static final BooleanPreference fixServiceRequestOrdering = FlagsSource.factory.booleanFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
}
