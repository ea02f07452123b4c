// Stand-in for the renamed library class FieldSchemaSource, with the members that its callers use.
package unnamed;

public class FieldSchemaSource {
    // Which of the library's helpers this one is (0: the service that ClickAction's service locator hands out).
    public byte kind;

    public FieldSchemaSource() {
    }

    public FieldSchemaSource(byte kind) {
        this.kind = kind;
    }
}
