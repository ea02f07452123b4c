// Stand-in for the numbered value of the Annotated annotation (its tag), as the renamed registrars build it.
package unnamed;

public final class BindingFactory implements Annotated {
    public final int tag;

    public BindingFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}
