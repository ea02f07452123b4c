/*
 * Passes each ViewController call through to the controller given at construction and returns its
 * result unchanged. Subclasses change behaviour only by overriding the non-final methods. The
 * final ones always report the wrapped controller's labels, items, keys, listeners, binding and
 * clip bounds, so a subclass cannot make those differ from it.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Wraps an existing ViewController and forwards every call to it.
 */
public abstract class DelegatingSource implements ViewController {
    /**
     * The wrapped controller, set once. Every method reads it, so a null here makes each call
     * throw NullPointerException.
     */
    public final ViewController delegate;

    /**
     * Stores the controller to wrap exactly as given, with no null check.
     */
    public DelegatingSource(ViewController value) {
        this.delegate = value;
    }

    @Override
    public final String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public final Object getHandle() {
        return delegate.getHandle();
    }

    @Override
    public final SourceDescriptor getSource() {
        return delegate.getSource();
    }

    @Override
    public final List getItemsAt(int index) {
        return delegate.getItemsAt(index);
    }

    @Override
    public final boolean addAll(ArrayList list) {
        return delegate.addAll(list);
    }

    /**
     * getProgress, isSupported, getPresenters, isActive, getName, asDefault, getAvailableKeys and getSize
     * are left non-final so subclasses can override them. The other methods always forward.
     */
    @Override
    public float getProgress() {
        // Because this is not final, a subclass may report its own progress while list, key and
        // binding calls still reach the wrapped controller.
        return delegate.getProgress();
    }

    @Override
    public final Set getSelectionKeys() {
        return delegate.getSelectionKeys();
    }

    @Override
    public final Set getSelectedKeys() {
        return delegate.getSelectedKeys();
    }

    @Override
    public boolean isSupported() {
        return delegate.isSupported();
    }

    @Override
    public final void setListener(ViewControllerListener consumer) {
        delegate.setListener(consumer);
    }

    @Override
    public final LayoutInfo getConfig() {
        return delegate.getConfig();
    }

    @Override
    public final Set getEntries() {
        return delegate.getEntries();
    }

    @Override
    public CameraConfig getPresenters() {
        return delegate.getPresenters();
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public final void bind(TaskExecutor connection, BindCallback request) {
        delegate.bind(connection, request);
    }

    /**
     * By default this returns the wrapped controller's own default rather than this wrapper, so
     * callers leave the wrapper behind unless a subclass overrides it.
     */
    @Override
    public ViewController asDefault() {
        return delegate.asDefault();
    }

    @Override
    public Set getAvailableKeys() {
        return delegate.getAvailableKeys();
    }

    @Override
    public final Rect getClipBounds() {
        return delegate.getClipBounds();
    }

    @Override
    public int getSize() {
        return delegate.getSize();
    }

    @Override
    public final void setGlobalHandler(SyncCoordinator ca) {
        delegate.setGlobalHandler(ca);
    }
}
