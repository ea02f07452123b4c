// Stand-in for Lottie's composition loading (LottieCompositionFactory's sync loaders) under its shrunk name: the real
// Lottie library parses; the result's value (CompositionHolder, the shrunk composition) holds the parsed LottieComposition.
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class LottieParser {
    private LottieParser() {
    }

    public static ErrorOrValue fromZipStream(Context context, ZipInputStream in, String cacheKey) {
        return wrap(LottieCompositionFactory.fromZipStreamSync(in, cacheKey));
    }

    public static ErrorOrValue fromJsonStream(InputStream in, String cacheKey) {
        return wrap(LottieCompositionFactory.fromJsonInputStreamSync(in, cacheKey));
    }

    private static ErrorOrValue wrap(LottieResult<LottieComposition> result) {
        if (result.getException() != null) {
            return new ErrorOrValue(result.getException());
        }
        CompositionHolder composition = new CompositionHolder();
        composition.composition = result.getValue();
        return new ErrorOrValue(composition);
    }

    // The loads in progress by cache key (LottieCompositionFactory's task cache); the loads here run at once, so
    // nothing waits in it, and no listener waits for it to empty.
    public static final java.util.HashMap taskCache = new java.util.HashMap();

    public static void notifyTaskCacheIdle() {
    }
}
