// Stand-in for the phenotype client under another shrunk name (ServiceInfo); it is PhenotypeClientImpl.
package unnamed;

public class ServiceInfo extends PhenotypeClientImpl {
}
