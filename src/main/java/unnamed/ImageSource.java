// A merged shrunk class: the app's true-or-false article game answer (TrueOrFalseArticleFragment, kind), and library
// holders: an image reader, a Firestore parse error, gRPC's hedge canceller, Firestore's query engine.
package unnamed;

import android.media.ImageReader;
import android.widget.LinearLayout;

public class ImageSource {
    // The image reader's width, height, maximum images, format and surface; close and release close it.
    public ImageProxy acquireLatestImage() {
        return null;
    }
    // The listener told when the reader holds a new image, and the executor it is told on.
    public ImageCallback imageListener;
    public java.util.concurrent.Executor listenerExecutor;

    public void addListener(ImageCallback listener, java.util.concurrent.Executor executor) {
        this.imageListener = listener;
        this.listenerExecutor = executor;
    }

    public void close() {
        closed = true;
        if (imageReader != null) imageReader.close();
    }
    // A parse error of Firestore data, naming the field where it happened.
    public RuntimeException createException(String message) {
        String where = path == null || path.isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + message + where);
    }
    public void enterField(String segment) {
        if (segment.startsWith("__") && segment.endsWith("__")) throw createException("Document fields cannot begin and end with \"__\"");
    }
    public int getBufferSize() {
        return imageReader != null ? imageReader.getWidth() : 0;
    }
    public int getCapacity() {
        return imageReader != null ? imageReader.getHeight() : 0;
    }
    public int getCount() {
        return imageReader != null ? imageReader.getMaxImages() : 0;
    }
    public int getPosition() {
        return imageReader != null ? imageReader.getImageFormat() : 0;
    }
    public android.view.Surface getSurface() {
        return imageReader != null ? imageReader.getSurface() : null;
    }
    public boolean isUpdateAllowed() {
        int mode = ((PresenterBinding) config).mode;
        return mode == 1 || mode == 2 || mode == 3;
    }
    public static boolean needsRefill(Query a0, int a1, KeySet a2, DocumentKey a3) {
        return false;
    }
    public ImageFrame peek() {
        return null;
    }
    public DocumentResult queryFromIndex(Query a0) {
        return null;
    }
    public ImageFrame snapshot() {
        return null;
    }
    public boolean arrayElement;
    public Object cacheSerializer;
    public Object config;
    public boolean enabled;
    public boolean initialized;
    public Object localRunner;
    public FieldPath path;
    public ImageReader imageReader;
    public byte kind;
    public TrueOrFalseArticleFragment owner;
    public LinearLayout arg2;
    public boolean isTrueAnswer;

    public ImageSource(PresenterBinding config, FieldPath path, boolean arrayElement) {
        this.config = config;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public ImageSource(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    // As gRPC's future canceller of a scheduled hedge (RunnableTask2 kind 18): the call's lock and the scheduled task;
    // enabled marks it cancelled.
    public Object lock;
    public java.util.concurrent.Future future;

    public ImageSource(Object lock) {
        this.lock = lock;
    }

    public void setFuture(java.util.concurrent.Future future) {
        this.future = future;
    }

    public ImageSource(byte kind, TrueOrFalseArticleFragment owner, LinearLayout arg2, boolean isTrueAnswer) {
        this.kind = kind;
        this.owner = owner;
        this.arg2 = arg2;
        this.isTrueAnswer = isTrueAnswer;
    }
    // As Firestore's query engine: the documents of the keys that changed after the offset; the local store here
    // keeps no documents, so the result holds none.
    public DocumentResult executeWithOffset(KeySet keys, Query query, Offset offset) {
        return new DocumentResult();
    }

    // The keys of the documents that the query keeps (Firestore's applyQuery); documents are not evaluated here, so
    // each given document is kept.
    public static KeySet applyQuery(Query query, java.util.Map documents) {
        KeySet keys = new KeySet(null);
        for (Object key : documents.keySet()) {
            keys = keys.insert(key);
        }
        return keys;
    }

    // The listeners told when the image resources' visibility changes (ListenerBroadcaster copies them).
    public final java.util.HashSet listeners = new java.util.HashSet();

    // Whether the image reader was closed (images that arrive after it are dropped).
    public boolean closed;
}
