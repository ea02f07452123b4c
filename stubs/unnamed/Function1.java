// Stand-in for Kotlin's one-argument function (Function1) under another shrunk name; Function is the other one.
package unnamed;

public interface Function1 {
    Object invoke(Object argument);
}
