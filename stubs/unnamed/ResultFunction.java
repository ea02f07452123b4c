// Stand-in for the reactive library's Consumer: accepts one value (an item, an error, a subscription).
package unnamed;

public interface ResultFunction {
    void accept(Object value);
}
