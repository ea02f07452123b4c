// Stand-in for a renamed set of experiment flags: each flag keeps its default (no flag server).
package unnamed;

public final class ExperimentFlagStore {
    public static final ClientFlags store = ClientFlags.REGISTRY;
}
