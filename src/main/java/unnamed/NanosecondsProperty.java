/*
 * Property reference named nanoseconds whose getValue reads the nanos field of a ChangeTimestamp
 * receiver; any other receiver type raises ClassCastException.
 */
package unnamed;

public final class NanosecondsProperty extends PropertyReference {
	public static final NanosecondsProperty NANOSECONDS = new NanosecondsProperty(
			"nanoseconds", "getNanoseconds()I");

	public NanosecondsProperty(String name, String signature) {
		super(name, signature);
	}
	@Override
	public final Object getValue(Object receiver) {
		return ((ChangeTimestamp) receiver).nanos;
	}
}
