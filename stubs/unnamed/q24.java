// Stand-in for a renamed library class that the code names q24.
package unnamed;

public class q24 {
}
