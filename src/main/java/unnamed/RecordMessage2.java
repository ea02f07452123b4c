/*
 * Protobuf-style message that holds a name, bytes, a title, repeated entries and strings, a flag
 * and a timestamp. Each setter records that its singular field is set in a bit of bitField0.
 * Repeated fields start as a shared empty list and are copied into a mutable list on the first
 * add. dynamicMethod answers runtime requests for schema info, a new instance, a builder, the
 * default instance and a parser. The static block registers the default instance with CommandHost
 * when the class loads.
 */
package unnamed;

import java.util.Objects;

public final class RecordMessage2 extends CommandHost {
    private String name = "";
    private int bitField0;
    private ByteSequence data = ByteSequence.EMPTY;
    private String title = "";
    private ManagedTaskBase items = EmptyProtoList.EMPTY;
    private ManagedTaskBase tags = EmptyProtoList.EMPTY;
    private boolean enabled;
    private long timestamp;

    private static final RecordMessage2 DEFAULT_INSTANCE = new RecordMessage2();

    static {
        CommandHost.registerDefaultInstance(RecordMessage2.class, DEFAULT_INSTANCE);
    }

    public static DelegatingWrapper3 newBuilder() {
        return (DelegatingWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);

        // Bit 0 marks name as set, and data, title, enabled and timestamp use bits 1 to 4 in that
        // order.
        bitField0 = bitField0 | 0b000000000000000000000001;
        name = value;
    }

    public final void setData(ByteSequence value) {
        Objects.requireNonNull(value);

        bitField0 = bitField0 | 0b000000000000000000000010;
        data = value;
    }

    public final void setTitle(String value) {
        Objects.requireNonNull(value);

        bitField0 = bitField0 | 0b000000000000000000000100;
        title = value;
    }

    public final void addItem(RecordEntry value) {
        ManagedTaskBase items = this.items;

        if (!((MutableFlag) items).isMutable) {
            // A frozen list is replaced by a mutable copy of double its size, so a frozen list of
            // 3 becomes a copy sized 6. The field then points at the copy, so later adds skip this
            // step.
            items = items.mutableCopyWithCapacity(items.size() << 1);
            this.items = items;
        }

        items.add(value);
    }

    public final void addTag(String value) {
        Objects.requireNonNull(value);

        ManagedTaskBase tags = this.tags;

        if (!((MutableFlag) tags).isMutable) {
            tags = tags.mutableCopyWithCapacity(tags.size() << 1);
            this.tags = tags;
        }

        tags.add(value);
    }

    public final void setEnabled(boolean value) {
        bitField0 = bitField0 | 0b000000000000000000001000;
        enabled = value;
    }

    public final void setTimestamp(long value) {
        bitField0 = bitField0 | 0b000000000000000000010000;
        timestamp = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The switch is on methodToInvoke - 1, so a request of 4 returns a new message and 6
        // returns the default instance. Any code outside 3 to 7 returns null.
        switch (methodToInvoke - 1) {
            case 2 -> {
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                RecordEntry.class,
                                "",
                                "",
                                ""
                        }
                );
            }
            case 3 -> {
                return new RecordMessage2();
            }
            case 4 -> {
                return new DelegatingWrapper3(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                return CommandHost.createParser(RecordMessage2.class);
            }
            default -> {
                return null;
            }
        }
    }

    public final String getName() {
        return name;
    }

    /**
     * Only data has a presence check, and it reads bit 1 from setData even when the value set
     * equals the empty default.
     */
    public final boolean hasData() {
        return (bitField0 & 2) != 0;
    }

    public final ByteSequence getData() {
        return data;
    }

    public final String getTitle() {
        return title;
    }

    public final ManagedTaskBase getItemsList() {
        return items;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
