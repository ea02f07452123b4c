/*
 * Marker subtype whose implementations report a Class object through getType.
 */
package unnamed;

public interface ClassProvider extends Marker {
   Class getType();
}
