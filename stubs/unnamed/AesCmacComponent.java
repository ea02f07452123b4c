// Stand-in for the renamed library class AesCmacComponent, with the members that its callers use.
package unnamed;

public class AesCmacComponent {
}
