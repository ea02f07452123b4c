/*
 * Final subclass of ShadowNode that adds no fields or behavior.
 */
package unnamed;

public final class EmptyShadowNode extends ShadowNode {

}
