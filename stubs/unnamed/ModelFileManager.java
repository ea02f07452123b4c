// Stand-in for ML Kit translate's model file helper: names a language pair and writes a model file into a folder.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ModelFileManager {
    public static String languagePairName(String sourceLanguage, String targetLanguage) {
        return sourceLanguage + "_" + targetLanguage;
    }

    public static void writeFile(File directory, String name, String content) throws IOException {
        if (content == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(directory, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
