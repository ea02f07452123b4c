// Stand-in for the reactive library's disposable that holds nothing: disposing it does nothing.
package unnamed;

public final class EmptyHandle implements Disposable {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    @Override
    public final void dispose() {
    }
}
