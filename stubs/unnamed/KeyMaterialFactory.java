// Stand-in for a renamed library internal (KeyMaterialFactory); only the members the code calls.
package unnamed;

public class KeyMaterialFactory {
}
