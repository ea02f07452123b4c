// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class PersistenceAction {

    public PersistenceAction(ObjectPair p0, byte p1) {
    }
}
