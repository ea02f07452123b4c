package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements EventListener2
{
    public static final ExceptionEncoder INSTANCE;
    public static final gm2 TYPE_KEY;
    public static final gm2 REASON_KEY;
    public static final gm2 FRAMES_KEY;
    public static final gm2 CAUSED_BY_KEY;
    public static final gm2 OVERFLOW_COUNT_KEY;
    
    @Override
    public final void accept(final Object value, final Object output) throws IOException {
        final ThrowableInfo throwableInfo = (ThrowableInfo)value;
        final k55 objectEncoderContext = (k55)output;
        final String type = ((ExceptionData)throwableInfo).type;
        objectEncoderContext.a(ExceptionEncoder.TYPE_KEY, type);
        final String reason = ((ExceptionData)throwableInfo).reason;
        objectEncoderContext.a(ExceptionEncoder.REASON_KEY, reason);
        objectEncoderContext.a(ExceptionEncoder.FRAMES_KEY, ((ExceptionData)throwableInfo).frames);
        objectEncoderContext.a(ExceptionEncoder.CAUSED_BY_KEY, ((ExceptionData)throwableInfo).causedBy);
        objectEncoderContext.e(ExceptionEncoder.OVERFLOW_COUNT_KEY, ((ExceptionData)throwableInfo).overflowCount);
    }
    
    static {
        INSTANCE = new ExceptionEncoder();
        TYPE_KEY = gm2.c("type");
        REASON_KEY = gm2.c("reason");
        FRAMES_KEY = gm2.c("frames");
        CAUSED_BY_KEY = gm2.c("causedBy");
        OVERFLOW_COUNT_KEY = gm2.c("overflowCount");
    }
}
