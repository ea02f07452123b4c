// Stand-in for Retrofit's OptionalConverterFactory.OptionalConverter (kind 28 of a merged class): the delegate's
// converted body as a java.util.Optional, empty for a null body.
package unnamed;

import java.io.IOException;
import java.util.Optional;

public final class OptionalBodyConverter implements BodyConverter {
    public final BodyConverter delegate;
    public final byte kind;

    public OptionalBodyConverter(BodyConverter delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return Optional.ofNullable(delegate.convert(value));
    }
}
