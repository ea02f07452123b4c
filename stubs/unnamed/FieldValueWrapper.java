// Stand-in for a renamed Play services / Firebase internal (FieldValueWrapper); only the members the code calls.
package unnamed;

public class FieldValueWrapper {
}
