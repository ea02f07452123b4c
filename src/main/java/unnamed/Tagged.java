/*
 * Marker annotation without members; default retention hides it from runtime reflection.
 */
package unnamed;

public @interface Tagged {
}
