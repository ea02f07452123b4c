// Stand-in for the renamed missing-field error of the serialization library: names the required fields not seen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PluginExceptions {
    protected PluginExceptions() {
    }

    public static void throwMissingFieldException(int seen, int required, Object descriptor) {
        List<String> missing = new ArrayList<>();
        int missingBits = required & ~seen;
        DescriptorBuilder d = descriptor instanceof DescriptorBuilder ? (DescriptorBuilder) descriptor : null;
        for (int i = 0; i < 32; i++) {
            if ((missingBits & (1 << i)) != 0) {
                missing.add(d != null && i < d.names.size() ? d.names.get(i) : "#" + i);
            }
        }
        throw new IllegalArgumentException("Fields " + missing + " are required, but they were missing");
    }
}
