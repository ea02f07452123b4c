// Stand-in for a renamed library class that the code names fo7.
package unnamed;

public class fo7 {
}
