// Stand-in for a renamed Play services / Firebase internal (AttributionLookup); only the members the code calls.
package unnamed;

public class AttributionLookup {
}
