// Stand-in for the phenotype flags' supplier of flag overrides read from a file; FlagsContext only holds it.
package unnamed;

public interface HermeticFileOverridesSupplier {
}
