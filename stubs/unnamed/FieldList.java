// Stand-in for the renamed library class FieldList, with the members that its callers use.
package unnamed;

public class FieldList {
}
