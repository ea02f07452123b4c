// Stand-in for a merged renamed library class: a serialized key or key template (type url, value, output prefix),
// a key builder (parameters, key bytes, id requirement), and a loader of fetched config values.
package unnamed;

public class KeyBuilder2 extends KeyMaterial {
    public Object typeUrl;
    public Object value;
    public Object outputPrefixType;
    public Object outputPrefix;
    public Object owner;
    public Object key;
    public Object parameters;
    public Object keyBytes;
    public Integer idRequirement;
    public Object data;
    public Object extra;
    public Object aux;
    public final int kind;

    public KeyBuilder2() {
        this.kind = 0;
    }

    public KeyBuilder2(Object owner, Object key) {
        this.kind = 1;
        this.owner = owner;
        this.key = key;
    }

    // Loads the value kept under key from the owner's values.
    // A serialization of a key template: type url, output prefix type and serialized value.
    public static KeyBuilder2 create(String typeUrl, Object outputPrefixType, Object value) {
        KeyBuilder2 s = new KeyBuilder2();
        s.typeUrl = typeUrl;
        s.outputPrefixType = outputPrefixType;
        s.outputPrefix = outputPrefixType;
        s.value = value;
        return s;
    }

    @SuppressWarnings("unchecked")
    public <T> T load() {
        if (owner instanceof java.util.Map) {
            return (T) ((java.util.Map) owner).get(key);
        }
        return (T) value;
    }

    @Override
    public DeferrableBase getSource() {
        return parameters instanceof DeferrableBase ? (DeferrableBase) parameters : null;
    }

    @Override
    public Integer getCode() {
        return idRequirement;
    }

    // Checks that the key has its parameters and material, and hands the built key back as the caller's type.
    @SuppressWarnings("unchecked")
    public <T> T build() {
        if ((parameters == null || keyBytes == null) && (extra == null || data == null)) {
            throw new IllegalStateException("Cannot build key without parameters and key bytes");
        }
        return (T) this;
    }
}
