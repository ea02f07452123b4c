// Stand-in for the renamed library class UnknownFieldsSchema, with the members that its callers use.
package unnamed;

public class UnknownFieldsSchema {
}
