package unnamed;

public abstract class StringChecks {
	public static final TaggedAction helper = new TaggedAction((byte) 6);

	/**
	 * Null and zero-length strings count as empty. Whitespace-only strings do not.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
