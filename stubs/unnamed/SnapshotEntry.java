// Stand-in for the entry a snapshot store keeps for an app (ConfigEntry is another class): its snapshot.
package unnamed;

public final class SnapshotEntry {
    public ConfigSnapshot snapshot;
}
