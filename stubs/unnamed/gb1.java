// Stand-in for a renamed library interface that the code names gb1.
package unnamed;

public interface gb1 {
}
