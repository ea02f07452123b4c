// Stand-in for the libraries' shared scratch builder for error messages (callers synchronize).
package unnamed;

public final class TextBuffers {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
