// Stand-in for a renamed callback handle that its receiver only checks for null.
package unnamed;

public interface CallbackHandle {
}
