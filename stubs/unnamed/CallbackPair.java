// Stand-in for a pair of callbacks (renamed): the dialog's closers clear both.
package unnamed;

public class CallbackPair {
    public Object first;
    public Object second;
}
