// Stand-in for ML Kit translate's model file manager (TranslateJni keeps it): the remote config with the rapid
// response files, where a language pair's model files lie, and the logger's context.
package unnamed;

import android.content.Context;
import java.io.File;

public final class TranslateModelFiles {
    public final ConfigRef configHolder;
    public final PathResolver pathResolver;
    public final LoggerContext loggerContext;

    public TranslateModelFiles(Context context, RemoteConfig config) {
        this.configHolder = new ConfigRef(config);
        this.pathResolver = new PathResolver(new File(context.getNoBackupFilesDir(), "com.google.mlkit.translate.models"));
        this.loggerContext = new LoggerContext(context, null);
    }

    public static final class ConfigRef {
        public final Object config;

        public ConfigRef(Object config) {
            this.config = config;
        }
    }

    public static final class PathResolver {
        public final File root;

        public PathResolver(File root) {
            this.root = root;
        }

        // A pair's model directory; temporary files of a download lie in a separate tree.
        public File getModelDirectory(ModelKey key, boolean temporary) {
            File base = temporary ? new File(root, "temp") : root;
            return new File(base, ModelFileManager.languagePairName(key.sourceLanguage, key.targetLanguage));
        }
    }

    public static final class LoggerContext {
        public final Context context;
        public final Object options;

        public LoggerContext(Context context, Object options) {
            this.context = context;
            this.options = options;
        }
    }
}
