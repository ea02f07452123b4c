// Stand-in for Firestore's DatabaseId (project and database names).
package unnamed;

/**
 * Unlike Firestore's DatabaseId, this stub is not Comparable and has no toString of its own.
 */
public final class DatabaseId {
    public final String projectId;
    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseId && projectId.equals(((DatabaseId) o).projectId) && databaseId.equals(((DatabaseId) o).databaseId);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseId.hashCode();
    }
}
