// Stand-in for the crypto library's legacy proto key (Tink's LegacyProtoKey): a key known only by its serialization,
// kept with the secret-key access it was parsed under; its id requirement is the serialization's.
package unnamed;

public class LegacyKey extends KeyMaterial {
    public final AppInfo serialization;
    public final ContextWrapper2 access;

    public LegacyKey(AppInfo serialization, ContextWrapper2 access) {
        this.serialization = serialization;
        this.access = access;
    }

    @Override
    public Integer getCode() {
        return serialization.idRequirement;
    }
}
