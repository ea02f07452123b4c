// Stand-in for a renamed library class that the code names ThreadBase.
package unnamed;

public class ThreadBase {
}
