// Stand-in for the renamed library class EciesKeyMaterial, with the members that its callers use.
package unnamed;

public class EciesKeyMaterial {
}
