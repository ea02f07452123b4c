// Stand-in for a renamed library internal (KeyConverter); only the members the code calls.
package unnamed;

public class KeyConverter {
}
