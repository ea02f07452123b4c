// Stand-in for the support library's ContextThemeWrapper under its shrunk name: a context wrapper whose theme,
// when set, is the one it answers with, and which can take an override configuration.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContext(Context base) {
        super(base, 0);
    }

    public void applyConfiguration(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
