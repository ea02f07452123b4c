// Stand-in for a renamed library consumer interface: takes one value.
package unnamed;

public interface Consumer {
    void accept(Object value);
}
