// Stand-in for the numbered value of the ErrorModel annotation (its tag), as the renamed registrars build it.
package unnamed;

public final class IdentityMapper implements ErrorModel {
    public final int tag;

    public IdentityMapper(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "ErrorModel(tag=" + tag + ")";
    }
}
