// Stand-in for the renamed AES-GCM-SIV key of the crypto library: parameters, key bytes, output prefix and id.
package unnamed;

public class GcmSivKey extends KeyMaterial {
    public final GcmSivParameters parameters;
    public final MultiCallbackHolder keyBytes;
    public final ByteStrings outputPrefix;
    public final Integer idRequirement;

    public GcmSivKey(GcmSivParameters parameters, MultiCallbackHolder keyBytes, ByteStrings outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    @Override
    public Object getParameters() {
        return parameters;
    }

    @Override
    public Integer getCode() {
        return idRequirement;
    }
}
