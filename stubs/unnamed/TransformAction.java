// Stand-in for the key selector of a flow's distinct-until-changed operator.
package unnamed;

public interface TransformAction {
    Object keyOf(Object value);
}
