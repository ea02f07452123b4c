/*
 * ItemSource pairing a SourceDescriptor with a raw Map; the getClass calls throw
 * NullPointerException for a null argument before any field is set.
 */
package unnamed;

import java.util.Map;

public final class ValueMapHolder implements ItemSource {
    public final SourceDescriptor source;
    public final Map valueMap;

    public ValueMapHolder(SourceDescriptor source, Map valueMap) {
        source.getClass();
        valueMap.getClass();
        this.source = source;
        this.valueMap = valueMap;
    }

}
