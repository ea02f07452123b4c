/*
 * Abstract DefaultsBase subclass whose only addition is the constant DEFAULT_MODE, set to zero.
 */
package unnamed;

public abstract class AbstractDefaults extends DefaultsBase {
	public static final int DEFAULT_MODE = 0;
}
