// Stand-in for the encoders library's field descriptor under its shrunk name (ExceptionEncoder's keys): a field's
// name.
package unnamed;

public final class gm2 {
    public final String name;

    private gm2(String name) {
        this.name = name;
    }

    public static gm2 c(String name) {
        return new gm2(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
