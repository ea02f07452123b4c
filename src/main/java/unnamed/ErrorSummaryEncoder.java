/*
 * Writes the five fields of an ErrorSummary into an ObjectEncoderContext. The static block builds
 * one FieldDescriptor per field when the class loads. accept then adds the values in a fixed
 * order: duration, handled, partially handled, unhandled errors, then HTTP response code. The
 * class keeps no per-call state, so the single shared instance can be reused for every summary.
 */
package unnamed;

import java.io.IOException;

public final class ErrorSummaryEncoder implements EventListener2 {

    /**
     * A single shared instance; no fields change after class initialization.
     */
    public static final ErrorSummaryEncoder instance = new ErrorSummaryEncoder();

    public static final FieldDescriptor durationMsField;
    public static final FieldDescriptor handledErrorsField;
    public static final FieldDescriptor partiallyHandledErrorsField;
    public static final FieldDescriptor unhandledErrorsField;
    public static final FieldDescriptor httpResponseCodeField;

    static {
        // Each descriptor pairs the field name with an immutable one-entry map from RegisteredType
        // to a ConfigFactory. The factory argument runs from 1 to 5 in the same order as the
        // fields.
        durationMsField = new FieldDescriptor("durationMs",
                Analytics.immutableCopy(QueryBuilder.mapOf(RegisteredType.class, new ConfigFactory(1))));
        handledErrorsField = new FieldDescriptor("handledErrors",
                Analytics.immutableCopy(QueryBuilder.mapOf(RegisteredType.class, new ConfigFactory(2))));
        partiallyHandledErrorsField = new FieldDescriptor("partiallyHandledErrors",
                Analytics.immutableCopy(QueryBuilder.mapOf(RegisteredType.class, new ConfigFactory(3))));
        unhandledErrorsField = new FieldDescriptor("unhandledErrors",
                Analytics.immutableCopy(QueryBuilder.mapOf(RegisteredType.class, new ConfigFactory(4))));
        httpResponseCodeField = new FieldDescriptor("httpResponseCode",
                Analytics.immutableCopy(QueryBuilder.mapOf(RegisteredType.class, new ConfigFactory(5))));
    }

    @Override
    public final void accept(final Object o, final Object o2) throws IOException {
        // The first argument must be an ErrorSummary and the second an ObjectEncoderContext, or
        // these casts throw ClassCastException. Any IOException from add propagates to the caller.
        final ErrorSummary errorSummary = (ErrorSummary) o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(durationMsField, errorSummary.durationMs);
        objectEncoderContext.add(handledErrorsField, errorSummary.handledErrors);
        objectEncoderContext.add(partiallyHandledErrorsField, errorSummary.partiallyHandledErrors);
        objectEncoderContext.add(unhandledErrorsField, errorSummary.unhandledErrors);
        objectEncoderContext.add(httpResponseCodeField, errorSummary.httpResponseCode);
    }
}
