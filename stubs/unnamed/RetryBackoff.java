// Stand-in for a renamed library class that CallbackAdapter3 uses.
package unnamed;

public class RetryBackoff {
    public Object delay;
}
