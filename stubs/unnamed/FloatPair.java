// Stand-in for a renamed library pair of two float values (a start and an end).
package unnamed;

public final class FloatPair {
    public final Float first;
    public final Float second;

    public FloatPair(Float first, Float second) {
        this.first = first;
        this.second = second;
    }
}
