// Stand-in for a renamed library internal (BaseWriter); only the members the code calls.
package unnamed;

public class BaseWriter {
    public Object build() {
        return null;
    }
    public void clear() {
    }
    public Object target;

    public BaseWriter() {
    }

    public BaseWriter(Object target) {
        this.target = target;
    }
}
