// The app's level list holder (shrunk name) that keeps the screen which owns the list (its owner).
package unnamed;

public class OwnerRef {
    public Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
