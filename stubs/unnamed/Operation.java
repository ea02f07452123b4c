// Stand-in for Firebase Realtime Database's Operation: a change at a path, from the user or the server.
package unnamed;

public abstract class Operation {
    public final int type;
    public final Object source;
    public final Object path;

    public Operation(int type, Object source, Object path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    // The same change seen from the given child; null when it does not reach the child.
    public abstract Operation forChild(Codec childKey);

    public Operation operationForChild(Codec childKey) {
        return forChild(childKey);
    }
}
