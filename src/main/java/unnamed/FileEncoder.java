/*
 * Stateless encoder that writes a file entry as two named fields, filename and contents, into an
 * EncoderContext; the entry must be a FileData or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class FileEncoder implements EventListener2 {
    public static final FileEncoder INSTANCE = new FileEncoder();
    public static final EncoderField FILENAME_KEY = EncoderField.of("filename");
    public static final EncoderField CONTENTS_KEY = EncoderField.of("contents");

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        FileEntry fileEntry = (FileEntry) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(FILENAME_KEY, ((FileData) fileEntry).filename);
        context.add(CONTENTS_KEY, ((FileData) fileEntry).contents);
    }
}
