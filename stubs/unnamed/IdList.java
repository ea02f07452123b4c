// Stand-in for a renamed library class that the code names IdList.
package unnamed;

public class IdList {
}
