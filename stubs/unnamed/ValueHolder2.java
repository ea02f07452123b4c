// Stand-in for a map entry of the collections library's concurrent map under its shrunk name: its value is held
// by a value reference that can be swapped.
package unnamed;

public interface ValueHolder2 {
    ValueSource getValueReference();

    Object getValue();
}
