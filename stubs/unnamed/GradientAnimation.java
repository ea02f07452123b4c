// Stand-in for the page indicator library's stroke (fill) animation: colours, radius and stroke of a frame, and the
// listener told of each frame.
package unnamed;

public class GradientAnimation {
    public final FourIntState value = new FourIntState();
    public ResultCallback4 listener;
}
