// Stand-in for a renamed Play services / Firebase internal (FieldMaskSet); only the members the code calls.
package unnamed;

public class FieldMaskSet {
}
