// Stand-in for a renamed Play services / Firebase internal (ValueKindIndexMap); only the members the code calls.
package unnamed;

public class ValueKindIndexMap {
}
