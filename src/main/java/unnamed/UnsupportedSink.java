/*
 * Refuses every value: encode always throws the exception from Errors.unsupportedValue, and accept
 * forwards to encode. Loading the class also registers a binding for EncodedType.
 */
package unnamed;

public final class UnsupportedSink implements ValueEncoder, EventListener2 {
    public static final UnsupportedSink INSTANCE = new UnsupportedSink();

    static {
        Class<EncodedType> first = EncodedType.class;
        Class<EncodedType> second = EncodedType.class;
        Class<EncodedType> third = EncodedType.class;
        Class<EncodedType> fourth = EncodedType.class;
        // The binding is built inside out: EncoderEntry(1) is bound to EncodedType, then wrapped
        // by at(2) through at(5), each followed by another bind to the same class.
        RegistryBuilder.register(RegistryBuilder.bind(EncodedType.class,
                RegistryBuilder.at(5, RegistryBuilder.bind(fourth, RegistryBuilder.at(4,
                        RegistryBuilder.bind(third, RegistryBuilder.at(3, RegistryBuilder.bind(second,
                                RegistryBuilder.at(2, RegistryBuilder.bind(first, new EncoderEntry(1)))))))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.unsupportedValue(value);
    }

    /** As an encoder (TypeTag registers it): the value is refused the same way. */
    @Override
    public final void accept(Object value, Object context) {
        encode(value, context);
    }
}
