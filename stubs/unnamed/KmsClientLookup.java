// Stand-in for a renamed library internal (KmsClientLookup); only the members the code calls.
package unnamed;

public class KmsClientLookup {
}
