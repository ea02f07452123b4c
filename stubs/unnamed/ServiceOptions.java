// Stand-in for a phenotype flag-update registration under another shrunk name (ServiceOptions); it is
// FlagUpdateRegistration.
package unnamed;

public class ServiceOptions extends FlagUpdateRegistration {
}
