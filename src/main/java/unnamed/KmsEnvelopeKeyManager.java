/*
 * Gathers several unrelated callbacks behind one shared INSTANCE: key parsing, wrapping a keyset's
 * primary into a primitive, serializing envelope keys, building a TaskDispatcher component and
 * reading a flag. No method reads or writes fields of its own, so calls need no particular order.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KmsEnvelopeKeyManager
        implements KeysetParser, KeyCreator, Mac2, KeyParser, KeySerializerFunction, PrimitiveFactory, FlagReader {

    public static final KmsEnvelopeKeyManager INSTANCE = new KmsEnvelopeKeyManager();

    @Override
    public final KeyMaterial parseKey(AppInfo serialization)
            throws GeneralSecurityException {
        return ProtoToKey.parse(serialization);
    }

    @Override
    public final Object wrap(ApiCallRunnable keyset, ApiCallRunnable primitives)
            throws GeneralSecurityException {
        // Without a valid primary the error is reported and null is returned instead of throwing.
        if (ByteUtils2.hasValidPrimary(keyset)) {
            keyset.validate();
            // The primitive registered for the keyset's primary entry is the one wrapped and
            // returned.
            PrimitiveEntry primary = (PrimitiveEntry) primitives.getPrimitive(keyset.getPrimary());
            return new WrappedPrimitive(primary);
        }
        ErrorLogger.reportError("keyset doesn't contain a valid primary key");
        return null;
    }

    @Override
    public final KeyBuilder2 serializeKey(KeyParams key)
            throws GeneralSecurityException {
        EnvelopeKey envelopeKey = (EnvelopeKey) key;
        PrefixType variant = envelopeKey.variant;
        KeyFormat format;
        // Only two variants serialize: TINK_ALT maps to the TINK output format and NO_PREFIX_ALT
        // to RAW; any other variant, including null, throws with the variant named in the message.
        if (PrefixType.TINK_ALT != variant) {
            if (PrefixType.NO_PREFIX_ALT != variant) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            format = KeyFormat.RAW;
        } else {
            format = KeyFormat.TINK;
        }

        // The key is stored under the fixed KmsEnvelopeAeadKey type URL, with its proto form as
        // bytes.
        return KeyBuilder2.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", format, LazyUtil.toProto(envelopeKey).toByteString());
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        // Both dependencies are looked up from the container on each call, and each call yields a
        // new dispatcher.
        return new TaskDispatcher((AppComponent) container.get(AppComponent.class), (DownloadTaskFactory) container.get(DownloadTaskFactory.class));
    }

    @Override
    public final Object readFlag() {
        List defaults = Settings2.DEFAULTS;

        MeasurementSafelistFlags flags = (MeasurementSafelistFlags) FlagRegistry.INSTANCE.holder.value;
        // The result is the ENABLED flag's current value, cast to Boolean.
        return (Boolean) MeasurementSafelistFlags.ENABLED.get();
    }
}
