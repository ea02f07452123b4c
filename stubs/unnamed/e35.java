// Stand-in for a renamed library class that the code names e35.
package unnamed;

public class e35 {
}
