// Stand-in for a renamed library internal (StatusHolder); only the members the code calls.
package unnamed;

public class StatusHolder {
}
