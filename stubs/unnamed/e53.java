// Stand-in for a renamed library interface that the code names e53: Kotlin's one-argument function (Function1).
package unnamed;

public interface e53 {
    Object invoke(Object argument);
}
