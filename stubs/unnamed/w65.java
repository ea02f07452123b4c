// Stand-in for a renamed library class that the code names w65.
package unnamed;

public class w65 {
}
