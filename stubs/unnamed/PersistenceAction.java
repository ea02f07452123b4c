// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class PersistenceAction extends RuntimeException {
    public PersistenceAction() {
    }

    public PersistenceAction(String message) {
        super(message);
    }

    public PersistenceAction(ObjectPair p0, byte p1) {
    }
}
