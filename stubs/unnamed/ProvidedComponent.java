// Stand-in for ProvidedComponent (renamed library class).
package unnamed;

public class ProvidedComponent {
}
