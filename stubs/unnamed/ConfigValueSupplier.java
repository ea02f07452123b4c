// Stand-in for the phenotype flag supplier: reads the value of one flag.
package unnamed;

public interface ConfigValueSupplier {
    Object getConfigValue();
}
