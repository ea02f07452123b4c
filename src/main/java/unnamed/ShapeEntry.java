package unnamed;

/** A shape that the tutorial overlay draws, under the id of the step that placed it. */
public class ShapeEntry {
    public final int id;
    public final Object shape;

    public ShapeEntry(int id, Object shape) {
        this.id = id;
        this.shape = shape;
    }
}
