/*
 * Callback that takes a string key and the boolean value reported for it.
 */
package unnamed;

public interface StringFlagListener {
	public void onStringFlagChanged(String key, boolean value);
}
