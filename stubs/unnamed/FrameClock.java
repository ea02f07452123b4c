// Stand-in for the display's frame clock that a fling tracker reads: the index of the current frame.
package unnamed;

public class FrameClock {
    public long frameIndex;
}
