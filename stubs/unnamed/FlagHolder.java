// Stand-in for a renamed library internal (FlagHolder); only the members the code calls.
package unnamed;

public class FlagHolder {
}
