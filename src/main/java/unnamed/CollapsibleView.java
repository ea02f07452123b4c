/*
 * Declares a type with no fields, methods or constructors.
 */
package unnamed;

public class CollapsibleView {
}
