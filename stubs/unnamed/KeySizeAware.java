// Stand-in for a renamed key type that knows its size.
package unnamed;


public interface KeySizeAware {
    int getSize();
}
