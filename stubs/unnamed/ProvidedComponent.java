// Stand-in for the renamed library class ProvidedComponent, with the members that its callers use.
package unnamed;

public class ProvidedComponent {
}
