// Stand-in for the Kotlin runtime's interface of a function that reports its parameter count (FunctionBase).
package unnamed;

public interface Arity {
    int getArity();
}
