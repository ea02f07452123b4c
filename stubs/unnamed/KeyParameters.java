// Stand-in for a renamed library internal (KeyParameters); only the members the code calls.
package unnamed;

public class KeyParameters {
    public Object keyData;
    public Object outputPrefix;
}
