// Stand-in for the base library's one-argument function interface that FlagUpdateFunction implements.
package unnamed;

public interface ApplyFunction {
    Object apply(Object obj);
}
