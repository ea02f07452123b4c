// Stand-in for the in-app messaging binding wrapper (BindingWrapper): the inflated message view and the view that
// takes the touches.
package unnamed;

import android.view.View;

public abstract class ScreenHost {
    public abstract View getView();

    public abstract View getTouchTarget();

    // The message's layout settings: showOverlay (a dimmed background takes outside touches) and autoHint
    // (the message goes away by itself after 20 s).
    public static class Settings {
        public boolean showOverlay = true;
        public boolean autoHint;
    }

    public final Settings settings = new Settings();

    // The message window's size, flags, gravity and whether it slides in.
    public final WindowConfig config = new WindowConfig();

    public WindowConfig getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    // The shrinker gave the measurement service's host the same name: the measurement app that its components are
    // made with (rootView) and its proto utilities component (state), which validate finds made.
    public Object rootView;
    public ProtoUtils state;

    public static void validate(ProtoUtils component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
