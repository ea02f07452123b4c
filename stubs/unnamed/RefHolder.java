// Stand-in for Kotlin's Ref.ObjectRef under its shrunk name: the box of a variable that a lambda captures and sets.
package unnamed;

public final class RefHolder {
    public Object target;
}
