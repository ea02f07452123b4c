// Stand-in for a renamed library internal (KeyTemplate); only the members the code calls.
package unnamed;

public class KeyTemplate {
    public EmptyMarker build() {
        return null;
    }
    public String productType;
    public byte kind;

    public KeyTemplate(byte kind) {
        this.kind = kind;
    }
}
