/*
 * Writes an exception record into an encoder context. accept casts the value to ExceptionData and
 * the output to CrashlyticsEncoderContext, then emits type, reason, frames, causedBy and
 * overflowCount in that order. Each field goes under a descriptor that the static block builds
 * once. The encoder keeps no per-call state, so the single INSTANCE can be reused for every
 * record.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionEncoder implements EventListener2
{
    public static final ExceptionEncoder INSTANCE;
    public static final CrashlyticsFieldDescriptor TYPE_KEY;
    public static final CrashlyticsFieldDescriptor REASON_KEY;
    public static final CrashlyticsFieldDescriptor FRAMES_KEY;
    public static final CrashlyticsFieldDescriptor CAUSED_BY_KEY;
    public static final CrashlyticsFieldDescriptor OVERFLOW_COUNT_KEY;
    
    @Override
    public final void accept(final Object value, final Object output) throws IOException {
        // A value whose runtime type is not ExceptionData fails with ClassCastException at the
        // casts below.
        final ThrowableInfo throwableInfo = (ThrowableInfo)value;
        final CrashlyticsEncoderContext objectEncoderContext = (CrashlyticsEncoderContext)output;
        final String type = ((ExceptionData)throwableInfo).type;
        objectEncoderContext.a(ExceptionEncoder.TYPE_KEY, type);
        final String reason = ((ExceptionData)throwableInfo).reason;
        objectEncoderContext.a(ExceptionEncoder.REASON_KEY, reason);
        objectEncoderContext.a(ExceptionEncoder.FRAMES_KEY, ((ExceptionData)throwableInfo).frames);
        objectEncoderContext.a(ExceptionEncoder.CAUSED_BY_KEY, ((ExceptionData)throwableInfo).causedBy);
        // overflowCount is the only field written through e instead of a.
        objectEncoderContext.e(ExceptionEncoder.OVERFLOW_COUNT_KEY, ((ExceptionData)throwableInfo).overflowCount);
    }
    
    static {
        INSTANCE = new ExceptionEncoder();
        TYPE_KEY = CrashlyticsFieldDescriptor.c("type");
        REASON_KEY = CrashlyticsFieldDescriptor.c("reason");
        FRAMES_KEY = CrashlyticsFieldDescriptor.c("frames");
        CAUSED_BY_KEY = CrashlyticsFieldDescriptor.c("causedBy");
        OVERFLOW_COUNT_KEY = CrashlyticsFieldDescriptor.c("overflowCount");
    }
}
