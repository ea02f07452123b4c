// Stand-in for a renamed library internal (ConstantsHolder); only the members the code calls.
package unnamed;

public class ConstantsHolder {
}
