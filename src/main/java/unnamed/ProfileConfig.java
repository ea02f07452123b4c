/*
 * Message type with a version, two repeated fields of ModelInfo and ProfileEntry, and two flags. A
 * static default instance is registered with GeneratedMessage, and dynamicMethod serves schema
 * info, new instances, builders, the default and a parser from it. Both repeated fields start as
 * the shared empty list and are replaced by a mutable copy on first write.
 */
package unnamed;

import java.util.List;

public final class ProfileConfig extends GeneratedMessage {
    /**
     * Presence bits; bit 0 marks whether version was set.
     */
    private int bitField0;
    private int version;
    private ProtoList items = EmptyProtoList.EMPTY;
    private ProtoList entries = EmptyProtoList.EMPTY;
    private boolean verified;
    private boolean enabled;

    private static final ProfileConfig DEFAULT_INSTANCE;

    static {
        ProfileConfig instance = new ProfileConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProfileConfig.class, instance);
    }

    public final void setItem(int index, ModelInfo value) {
        ProtoList list = items;
        MutableFlag flag = (MutableFlag) list;
        if (!flag.isMutable) {
            // Copies into a list twice the current size, for example 3 elements give capacity 6,
            // so the shared immutable list is never written.
            int capacity = list.size() << 1;
            items = list.mutableCopyWithCapacity(capacity);
        }
        // The index must already exist in the list; set replaces, it does not append.
        items.set(index, value);
    }

    public final void setEntry(int index, ProfileEntry value) {
        ProtoList list = entries;
        MutableFlag flag = (MutableFlag) list;
        if (!flag.isMutable) {
            int capacity = list.size() << 1;
            entries = list.mutableCopyWithCapacity(capacity);
        }
        entries.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifts to zero-based: method 3 gives schema info, 4 a new empty message, 5 a builder, 6
        // the default instance, 7 the parser, anything else null.
        int i = method - 1;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            return null;
                        }
                        return GeneratedMessage.parserFor(ProfileConfig.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            return new ProfileConfig();
        }
        // Schema objects pairing field entries with the element classes of the two repeated
        // fields.
        Object[] objects = {"", "", "", ModelInfo.class, "", ProfileEntry.class, "", ""};
        ProfileConfig instance = DEFAULT_INSTANCE;
        return new ProtoInfo(instance, "", objects);
    }

    public final boolean hasVersion() {
        return (bitField0 & 1) != 0;
    }

    public final int getVersion() {
        return version;
    }

    public final List getItemsList() {
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final ModelInfo getItem(int index) {
        return (ModelInfo) items.get(index);
    }

    public final ProtoList getEntryList() {
        return entries;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final ProfileEntry getEntry(int index) {
        return (ProfileEntry) entries.get(index);
    }
}
