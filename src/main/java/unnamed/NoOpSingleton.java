/*
 * A SingletonType subclass with no members, used through its static INSTANCE.
 */
package unnamed;

public final class NoOpSingleton extends SingletonType {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
