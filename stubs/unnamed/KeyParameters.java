// Stand-in for a renamed library internal (KeyParameters); only the members the code calls.
package unnamed;

public class KeyParameters {
    public Object keyData;
    public Object outputPrefix;

    // Parameters whose keys carry an output prefix need the key's id in it.
    public boolean hasIdRequirement() {
        return outputPrefix != null;
    }
}
