// Stand-in for the renamed key that a result wrapper delegates to; getSize is its id requirement.
package unnamed;

public abstract class KeyDelegate {
    public abstract Integer getSize();
}
