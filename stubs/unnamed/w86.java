// Stand-in for a renamed library class that the code names w86.
package unnamed;

public class w86 {
}
