// Stand-in for a renamed Play services / Firebase internal (MethodInfo); only the members the code calls.
package unnamed;

public class MethodInfo {
}
