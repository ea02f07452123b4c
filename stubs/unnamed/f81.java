// Stand-in for a renamed library class that the code names f81.
package unnamed;

public class f81 {
}
