// Stand-in for a renamed library interface that the code names Callable2.
package unnamed;

public interface Callable2 {
}
