// Stand-in for a renamed Play services / Firebase internal (AnimationCallback2); only the members the code calls.
package unnamed;

public class AnimationCallback2 {
    public void release() {
    }
    public Object activeListeners;
    public Object adapter;
    public Object controller;
    public Object fragment;
    public static AnimationCallback2 instance;
    public Object menuFragment;
    public static Object owner;
    public Object recyclerView;
    public Object sessionImpl;
}
