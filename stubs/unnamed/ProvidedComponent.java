// Stand-in for an ML Kit component made from its settings, the component registry and the app context (renamed).
package unnamed;

import android.content.Context;

public class ProvidedComponent {
    public final ComponentSettings settings;
    public final ComponentRegistry registry;
    public final Context context;

    public ProvidedComponent(ComponentSettings settings, ComponentRegistry registry, Context context) {
        this.settings = settings;
        this.registry = registry;
        this.context = context;
    }
}
