// Stand-in for a renamed library interface that the code names e53.
package unnamed;

public interface e53 {
}
