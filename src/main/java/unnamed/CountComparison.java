/*
 * Declares two constants, AT_LEAST and EXACT, which carry no fields or behavior of their own.
 */
package unnamed;

public enum CountComparison {
	AT_LEAST, EXACT;

	private CountComparison() {
	}
}
