// Stand-in for a renamed library class that the code names lu4.
package unnamed;

public class lu4 {
}
