// Stand-in for the holder of a list's click callback: the listener its clicks go to, if any.
package unnamed;

public class ClickCallbackHolder {
    public Object target;
}
