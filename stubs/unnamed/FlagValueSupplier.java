// Stand-in for a renamed supplier of a flag's value.
package unnamed;


public interface FlagValueSupplier {
    Object getFlagValue();
}
