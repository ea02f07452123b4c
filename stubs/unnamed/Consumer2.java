// Stand-in for the support library's consumer (androidx.core.util.Consumer) under its shrunk name.
package unnamed;

public interface Consumer2 {
    void accept(Object value);
}
