// Stand-in for an animation value holding one int (the current value of a frame).
package unnamed;

public class IntAnimationValue extends ContinuationFrame {
    public int current;
}
