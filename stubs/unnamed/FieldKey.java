// Stand-in for the renamed library class FieldKey, with the members that its callers use.
package unnamed;

public class FieldKey {
}
