// Stand-in for the crypto library's serialized proto key (Tink's ProtoKeySerialization) under its shrunk name: the
// key's type url, its serialized proto value, its material type, its output prefix type and its id requirement.
package unnamed;

import java.security.GeneralSecurityException;

public final class AppInfo {
    public final String typeUrl;
    public final Object value;
    public final Object keyMaterialType;
    public final KeyFormat outputPrefixType;
    public final Integer idRequirement;

    public AppInfo(String typeUrl, Object value, Object keyMaterialType, KeyFormat outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    // A raw key has no id in its output, so it must come without one; every other prefix type needs one.
    public static AppInfo create(String typeUrl, Object value, Object keyMaterialType, KeyFormat outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        return new AppInfo(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }

    // As a Play services client's settings: the scopes that the client needs.
    public java.util.Set requiredScopes = new java.util.HashSet();
}
