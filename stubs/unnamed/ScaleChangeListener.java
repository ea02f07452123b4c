// Stand-in for a renamed listener that TaggedDelegate4 implements: gets a new scale.
package unnamed;

public interface ScaleChangeListener {
    void applyScale(float scale);
}
