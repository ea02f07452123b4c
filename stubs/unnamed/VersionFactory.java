// Stand-in for a renamed Play services / Firebase internal (VersionFactory); only the members the code calls.
package unnamed;

import android.content.Context;

// Builds a library's version entry (its name, and the version the extractor reads from the context) when resolved.
public class VersionFactory implements Mac2 {
    public final String appId;
    public final VersionExtractor extractor;
    public final byte kind;

    public VersionFactory(String appId, VersionExtractor extractor, byte kind) {
        this.appId = appId;
        this.extractor = extractor;
        this.kind = kind;
    }

    @Override
    public Object createComponent(ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        return new VersionEntry(appId, extractor.extract(context));
    }
}
