// Stand-in for a renamed library internal (KeysetChecks); only the members the code calls.
package unnamed;

public class KeysetChecks {
}
