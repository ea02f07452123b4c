// Stand-in for a renamed library class that the code names dq3.
package unnamed;

public class dq3 {
}
