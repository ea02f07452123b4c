package unnamed;

public final class MeasurementFlags {
    public static final BooleanPreference fixServiceRequestOrdering = FlagsSource.factory.addFlagLazy("measurement.set_default_event_parameters.fix_service_request_ordering", false);
    /** Reads this set's flags by id and name: with no flag server each keeps its default. */
    public static final PhenotypeFlagFactory factory = new PhenotypeFlagFactory();
    /** The flags as the measurement code reads them: each keeps its default. */
    public static final ClientFlags registry = ClientFlags.REGISTRY;
    /** The phenotype supplier of this flag set: get() hands out the flag set. */
    public static final java.util.function.Supplier<Object> supplier = MeasurementFlags::new;
}
