// Stand-in for an int animation of the page indicator library: its frame value and the listener told of each frame.
package unnamed;

public class IntValueAnimation {
    public final IntAnimationValue value = new IntAnimationValue();
    public ResultCallback4 listener;
}
