/*
 * Float range contract: bounds, two containment tests, emptiness and a linked keyframe.
 */
package unnamed;

public interface FloatInterval {
   float getLowerBound();

   float getUpperBound();

   boolean containsExclusive(float value);

   boolean containsValue(float value);

   FloatKeyframe getPathNode();

   boolean isEmpty();
}
