// Stand-in for the renamed library class NameValue, with the members that its callers use.
package unnamed;

public class NameValue {
}
