package unnamed;

import java.io.Serializable;

/**
 * Serialized form of an enum list: only the enum type is written, and the
 * list is rebuilt from its constants on deserialization.
 */
public final class EnumValuesHolder implements Serializable {
    public final Class<?> elementType;

    public EnumValuesHolder(Enum<?>[] values) {
        // Only the component type is kept; for a Color[] that is Color, whose constants
        // readResolve reloads.
        elementType = values.getClass().getComponentType();
    }

    private Object readResolve() {
        return new ImmutableEnumList((Enum[]) elementType.getEnumConstants());
    }
}
