// Stand-in for a renamed library internal (KeyStatus); only the members the code calls.
package unnamed;

public class KeyStatus {
}
