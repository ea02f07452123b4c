/*
 * An enum with a single constant, VALUE, which is its only instance.
 */
package unnamed;

public enum SingletonValue {
   VALUE;
}
