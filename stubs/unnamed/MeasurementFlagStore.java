// Stand-in for a renamed set of measurement flags: each flag keeps its default (no flag server).
package unnamed;

public final class MeasurementFlagStore {
    public static final ClientFlags store = ClientFlags.REGISTRY;
}
