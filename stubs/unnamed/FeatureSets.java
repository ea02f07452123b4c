// Stand-in for a renamed Play services / Firebase internal (FeatureSets); only the members the code calls.
package unnamed;

public class FeatureSets {
}
