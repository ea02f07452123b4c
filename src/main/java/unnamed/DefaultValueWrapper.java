/*
 * An IndexedKey whose getValue returns SingletonValue.VALUE, not the given value.
 */
package unnamed;

public class DefaultValueWrapper extends IndexedKey {
	@Override
	public Object getValue() {
		return SingletonValue.VALUE;
	}

	public DefaultValueWrapper(Object value, int index) {
		super(value, index);
	}
}
