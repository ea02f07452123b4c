/*
 * Implements AppState by forwarding every method here to the wrapped delegate cast to
 * StateProvider. A delegate that is not a StateProvider fails with ClassCastException on the first
 * call, not at construction.
 */
package unnamed;

public final class StateDelegate extends ForwardingObject implements AppState {
	public StateDelegate(Delegate delegate) {
		super(delegate);
	}

	@Override
	public final boolean isEnabled() {
		return ((StateProvider) this.delegate).isEnabled();
	}

	@Override
	public final boolean isReady() {
		return ((StateProvider) this.delegate).isReady();
	}

	@Override
	public final MetadataEditor getEditor() {
		return ((StateProvider) this.delegate).getEditor();
	}

	@Override
	public final boolean isActive() {
		return ((StateProvider) this.delegate).isActive();
	}

	@Override
	public final StateValue getValue() {
		return ((StateProvider) this.delegate).getValue();
	}

	@Override
	public final StateInfo getInfo() {
		return ((StateProvider) this.delegate).getInfo();
	}
}
