// Stand-in for the renamed error-to-value function of the reactive library.
package unnamed;

public interface FallbackFunction {
    Object apply(Throwable error);
}
