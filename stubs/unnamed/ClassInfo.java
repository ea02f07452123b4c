// Stand-in for a renamed library class that the code names ClassInfo.
package unnamed;

public class ClassInfo {
}
