// Stand-in for the data store's updater: runs an update step against the stored data.
package unnamed;

public interface DataUpdater {
    Object update(MigrationStep step);
}
