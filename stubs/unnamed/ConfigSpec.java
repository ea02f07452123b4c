// Stand-in for a renamed library interface that the code names ConfigSpec.
package unnamed;

public interface ConfigSpec {
}
