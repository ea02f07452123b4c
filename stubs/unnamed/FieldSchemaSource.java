// Stand-in for the renamed library class FieldSchemaSource, with the members that its callers use.
package unnamed;

public class FieldSchemaSource {
}
