/*
 * Static string helpers. notEmpty returns a non-empty string and throws IllegalArgumentException
 * for a null or empty one; isNullOrEmpty only tests for that.
 */
package unnamed;

public abstract class StringChecks {
	public static final TaggedAction helper = new TaggedAction((byte) 6);

	public static String notEmpty(String str) {
		if (str == null || str.isEmpty()) {
			throw new IllegalArgumentException("Given String is empty or null");
		}
		return str;
	}

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
