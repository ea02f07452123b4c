// Stand-in for a renamed library interface that the code names hm4.
package unnamed;

public interface hm4 {
}
