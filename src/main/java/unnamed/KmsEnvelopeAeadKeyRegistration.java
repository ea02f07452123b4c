/*
 * On class initialisation, registers the envelope key message as a default and builds three shared
 * objects for the KMS envelope AEAD key type. These are a holder bound to its type URL, a parser
 * factory, and a constructor linking the key class to the envelope AEAD primitive.
 */
package unnamed;

public abstract class KmsEnvelopeAeadKeyRegistration {
    public static final KeysetPrimitiveHolder KEY_TEMPLATE;
    public static final PrimitiveConstructor KEY_MANAGER_WRAPPER;
    public static final KeyParserFactory PRIMITIVE_REGISTRY;

    static {
        int id = EnvelopeKeyMessage.INIT_MARKER;
        GeneratedMessageBase.registerDefault(EnvelopeKeyMessage.class);
        KEY_TEMPLATE = new KeysetPrimitiveHolder(3, EnvelopeAeadKey.class, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        PRIMITIVE_REGISTRY = new KeyParserFactory((byte) 13);
        KEY_MANAGER_WRAPPER = new PrimitiveConstructor(EnvelopeAead.class, EnvelopeAeadKey.class, new KeyManagerRegistry());
    }
}
