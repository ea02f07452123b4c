// Stand-in for the tag a future's resolver returns (renamed): it names the completer it was attached to.
package unnamed;

public class CompleterTag {
    public final Object completer;

    public CompleterTag(Object completer) {
        this.completer = completer;
    }

    @Override
    public String toString() {
        return "CompleterTag[" + completer + "]";
    }
}
