// Stand-in for MethodType (renamed library class).
package unnamed;

public class MethodType {
}
