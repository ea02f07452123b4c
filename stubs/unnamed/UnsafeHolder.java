// Stand-in for a renamed library internal (UnsafeHolder); only the members the code calls.
package unnamed;

public class UnsafeHolder {
}
