/*
 * A message with one shared default instance, registered with CommandHost when the class loads.
 * bitField records which fields were set: bit 1 is priority, 2 name, 8 limit and 64 config.
 * dynamicMethod answers numbered requests for schema info, new instances, builders, the default
 * instance and a parser. The items list starts as the shared EMPTY list and is copied to a mutable
 * list on the first setItem.
 */
package unnamed;

public final class ProtoMessage5 extends CommandHost {
    private ConfigMessage config;
    private String name;
    private ManagedTaskBase items;
    private boolean active;
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int priority;
    private boolean enabled;
    private boolean optionFlag;
    private boolean locked;
    private int bitField;

    static {
        DEFAULT_INSTANCE = new ProtoMessage5();
        CommandHost.registerDefaultInstance(ProtoMessage5.class, ProtoMessage5.DEFAULT_INSTANCE);
    }

    public ProtoMessage5() {
        super();
        this.name = "";
        this.items = EmptyProtoList.EMPTY;
    }

    public static ParseFailureWrapper newBuilder() {
        return (ParseFailureWrapper) ProtoMessage5.DEFAULT_INSTANCE.createBuilder();
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config;
        // Never returns null: an unset config reads as ConfigMessage's default instance. hasConfig
        // tests bit 64 instead of this field.
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasConfig() {
        return (this.bitField & 64) != 0;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setName(String value) {
        // Sets presence bit 2 and stores value as given.
        this.bitField |= 2;
        this.name = value;
    }

    // Copies the list into a mutable one with doubled capacity before writing
    public final void setItem(int index, ItemMessage value) {
        ManagedTaskBase items = this.items;
        // For example, 3 items get capacity 6. The copy is stored back into items, so later writes
        // go straight to it.
        if(!((MutableFlag)items).isMutable) {
            items = items.mutableCopyWithCapacity(items.size() << 1);
            this.items = items;
        }

        items.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method minus one, so method 3 gives schema info, 4 a new empty message,
        // 5 a builder, 6 the default instance and 7 a parser. Any other value gives null.
        switch(method - 1) {
            case 2: {
                // Only the ItemMessage.class entry in this array is a class reference; the other
                // entries are strings.
                Object[] objects = new Object[]{"", "", "", "", ItemMessage.class, "", "", "", "", ""};
                return new RawMessageInfo2(ProtoMessage5.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage5();
            }
            case 4: {
                return new ParseFailureWrapper(ProtoMessage5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage5.DEFAULT_INSTANCE;
            }
            case 6: {
                return CommandHost.createParser(ProtoMessage5.class);
            }
            default: {
                return null;
            }
        }
    }

    public final boolean hasPriority() {
        return (this.bitField & 1) != 0;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getName() {
        return this.name;
    }

    public final ManagedTaskBase getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ItemMessage getItem(int index) {
        return (ItemMessage) this.items.get(index);
    }

    public final boolean hasLimit() {
        return (this.bitField & 8) != 0;
    }
}
