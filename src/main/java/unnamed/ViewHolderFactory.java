package unnamed;

import java.io.FileInputStream;
import java.util.EnumMap;

/** What TypedDispatcher answers as a ViewHolderFactory (the methods it declares for it). */
public interface ViewHolderFactory {
    Object readPreferences(FileInputStream fileStream);
    long currentTime();
    void writeTo(Object t, OutputSink sink);
    MatrixImage encodeQrCode(String contents, int format, EnumMap hints);
}
