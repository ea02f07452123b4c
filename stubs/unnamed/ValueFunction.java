// Stand-in for a one-argument function interface of the tasks library (Function.apply).
package unnamed;

public interface ValueFunction {
    Object apply(Object input);
}
