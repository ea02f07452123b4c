// Stand-in for a renamed Play services / Firebase internal (PhenotypeClientImpl); only the members the code calls.
package unnamed;

public class PhenotypeClientImpl {
}
