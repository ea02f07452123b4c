// Stand-in for the renamed exception of a storage directory that cannot be written yet (the user not unlocked); it wraps the first failure.
package unnamed;

public class WrappedException2 extends java.io.IOException {
    public WrappedException2(Throwable cause) {
        super(cause);
    }
}
