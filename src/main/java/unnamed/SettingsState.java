/*
 * Pairs a final DocumentKeys store with one mutable boolean flag.
 */
package unnamed;

public final class SettingsState {

	public final DocumentKeys store;
	public boolean flag;

	public SettingsState(DocumentKeys documentKeys) {
		this.store = documentKeys;
	}
}
