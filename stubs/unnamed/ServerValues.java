// Stand-in for the realtime database's server values: the values a write's {".sv": ...} placeholders stand for
// (the timestamp by the repo's clock; with no server the clock has no offset), and their resolution in restored
// writes. No write is persisted here, so a restored write has no placeholder left to replace and comes back as is.
package unnamed;

import java.util.HashMap;

public final class ServerValues {
    private ServerValues() {
    }

    public static HashMap generate(Object clock) {
        HashMap values = new HashMap();
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }

    public static Entry resolveNode(Entry node, ValueProvider existing, HashMap serverValues) {
        return node;
    }

    public static CompoundWrite resolveMerge(CompoundWrite merge, SyncTree tree, ChildKey path, HashMap serverValues) {
        return merge;
    }
}
