// Stand-in for the renamed library type that a SegmentBuffer is filled from; its callers use no member of it.
package unnamed;

public interface SegmentSource {
}
