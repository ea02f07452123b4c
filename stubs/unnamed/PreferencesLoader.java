// Stand-in for the provider that opens a preferences file by name (kind 1 of a merged shrunk class whose name,
// PreferencesFactory, is an interface here).
package unnamed;

import android.content.Context;

public class PreferencesLoader implements LazyValue {
    public final Context context;
    public final String name;
    public final byte kind;

    public PreferencesLoader(Context context, String name, byte kind) {
        this.context = context;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
