/*
 * Declares an empty annotation. Without @Retention it is not readable by reflection at runtime.
 */
package unnamed;

public @interface ConfigMarker {

}
