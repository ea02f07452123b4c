// Stand-in for the numbered value of the RegisteredType annotation (its tag), as the renamed registrars build it: the
// same as ConfigFactory.
package unnamed;

public final class j09 extends ConfigFactory {
    public j09(int tag) {
        super(tag);
    }
}
