// Stand-in for a renamed library internal (KeyPrefix); only the members the code calls.
package unnamed;

public class KeyPrefix {
}
