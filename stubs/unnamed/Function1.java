// Stand-in for a renamed library interface that the code names Function1: Kotlin's one-argument function (Function1).
package unnamed;

public interface Function1 {
    Object invoke(Object argument);
}
