// Stand-in for the encoders library's object encoder context as Crashlytics' encoders use it: the writer that an encoder adds
// its named fields to (a: an object, e: a number).
package unnamed;

import java.io.IOException;

public interface CrashlyticsEncoderContext {
    CrashlyticsEncoderContext a(CrashlyticsFieldDescriptor field, Object value) throws IOException;

    CrashlyticsEncoderContext e(CrashlyticsFieldDescriptor field, int value) throws IOException;
}
