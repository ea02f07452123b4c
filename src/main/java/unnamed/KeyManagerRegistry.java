/*
 * A single shared instance implements six interfaces whose methods share no state: key parsing and
 * creation delegate to converter and factory classes, compareVersions chooses between two resolved
 * ids, deriveKey builds an envelope AEAD for a KMS key URI, and isFeatureEnabled reads a flag.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KeyManagerRegistry implements KeysetParser, KeyDeriver, KeyManagerProto, VersionSelector, ProtoKeyParser, FlagSupplier {
    public static final KeyManagerRegistry INSTANCE = new KeyManagerRegistry();

    @Override
    public final AppInfo parseKey(KeyMaterial keyMaterial) throws GeneralSecurityException {
        return KeyConverter.convert((SymmetricKey) keyMaterial);
    }

    @Override
    public final VersionComparison compareVersions(Context packageContext,
                                  String packageName,
                                  ResourceLookup resourceLookup) {

        VersionComparison result = new VersionComparison();

        result.localVersion = resourceLookup.resolveIdOrDefault(packageContext, packageName);

        // The second lookup's boolean is false when the first resolved a nonzero id and true when
        // it gave 0.
        if (result.localVersion != 0) {
            result.remoteVersion = resourceLookup.resolveId(packageContext, packageName, false);
        } else {
            result.remoteVersion = resourceLookup.resolveId(packageContext, packageName, true);
        }

        // selection is 0 when both ids are 0, -1 when localVersion is at least remoteVersion, else
        // 1: 5 and 3 give -1, 4 and 4 give -1, 0 and 2 give 1.
        int i = result.localVersion;
        int j = result.remoteVersion;

        // Fill in the integer result code.
        result.selection =
                i == 0 && j == 0
                        ? 0
                        : i >= j ? -1 : 1;

        return result;
    }

    @Override
    public final Object transform(Object a) {
        // Returns the argument unchanged; anything other than a byte array or null throws
        // ClassCastException.
        return (byte[]) a;
    }

    @Override
    public final DeferrableBase createKey(ParametersData parameters) throws GeneralSecurityException {
        return PrimitiveFactory3.create(parameters);
    }

    @Override
    public final Object deriveKey(KeyMaterial keyMaterial) throws GeneralSecurityException {
        EnvelopeKey keyData = (EnvelopeKey) keyMaterial;
        KeysetPrimitiveHolder template = KmsEnvelopeAeadKeyRegistration.KEY_TEMPLATE;
        EnvelopeParameters keyFormat = keyData.parameters;
        String kmsKeyUri = keyFormat.kmsKeyUri;
        AeadParameters dekTemplate = keyFormat.dekParameters;
        // The URI is checked before the KMS client entry is looked up for it.
        UriChecks.check(kmsKeyUri);

        KmsClientEntry keyTypeEntry = KmsClientLookup.forUri(kmsKeyUri);

        byte[] serializedKeyTemplate = EnvelopeAead.DEFAULT_BYTES;

        PayloadMessage aeadKeyTemplate;
        try {
            // The DEK parameters are serialized and parsed back as a PayloadMessage; a parse
            // failure surfaces as GeneralSecurityException.
            byte[] b = ParameterSerializer.serialize(dekTemplate, StringInterleaver.FORMAT);
            EmptyHolder registry = EmptyHolder.INSTANCE;
            int protoVersion = ProtoVersion.CURRENT;
            aeadKeyTemplate = PayloadMessage.parseFrom(b, EmptyHolder.INSTANCE);
        } catch (PayloadParseException e) {
            throw new GeneralSecurityException(e);
        }
        EnvelopeAead aeadPrim = new EnvelopeAead(aeadKeyTemplate, keyTypeEntry);
        ByteStrings outputPrefix = keyData.outputPrefix;
        // The AEAD is wrapped together with the key's output prefix bytes.
        return new PrefixedAead(aeadPrim, outputPrefix.bytes());
    }

    @Override
    public final Object isFeatureEnabled() {
        List list = Settings2.DEFAULTS;
        FlagValues flags = (FlagValues) FlagSource.holder.supplier.current;
        return (Boolean) FlagValues.ENABLED.get();
    }

}
