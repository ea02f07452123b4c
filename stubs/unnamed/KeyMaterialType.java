// Stand-in for a renamed library class that the code names KeyMaterialType.
package unnamed;

public class KeyMaterialType {
}
