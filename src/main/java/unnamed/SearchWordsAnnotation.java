/*
 * Annotation type with no members.
 */
package unnamed;

public @interface SearchWordsAnnotation {
}
