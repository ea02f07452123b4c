/*
 * Delivers one stored object to a DataFetcher callback, with the byte mode choosing how. In mode 0
 * the object is treated as a File: FileUtils.readBytes reads it, the bytes go to onSuccess3, and
 * an IOException goes to onFailure. Any other mode passes the object to onSuccess3 unchanged.
 * getDataClass follows the same split, and getDataSource returns 1 in every mode.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFileLoader implements DataFetcher {
    @Override
    public final Class getDataClass() {
        byte currentMode = this.mode;

        switch (currentMode) {
            // Mode 0 reports ByteBuffer, matching what loadData reads from the file.
            case (byte) 0: {
                return ByteBuffer.class;
            }

            default: {
                // Other modes report the runtime class of data, so data must be non-null here or
                // getClass throws.
                return this.data.getClass();
            }
        }
    }

    @Override
    public final void cancel() {
        byte currentMode = this.mode;

    }

    @Override
    public final void cleanup() {
        byte currentMode = this.mode;

    }

    @Override
    public final void loadData(JobPriority priority, ResultCallback6 callback) {
        byte currentMode = this.mode;

        Object result = data;

        switch (currentMode) {
            case (byte) 0: {
                try {
                    // The cast requires data to be a File whenever mode is 0; any other type
                    // throws ClassCastException, which this catch does not handle.
                    callback.onSuccess3(FileUtils.readBytes((File) result));
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                    callback.onFailure((Exception) e);
                }
                return;
            }

            default: {
                callback.onSuccess3(result);
                return;
            }
        }

    }

    @Override
    public final int getDataSource() {
        byte currentMode = this.mode;
        return 1;
    }

    private final void onStart() {

    }

    private final void onStop() {

    }

    private final void onRelease() {

    }

    private final void onReset() {

    }

    public ByteBufferFileLoader(Object data, byte mode) {
        super();
        this.mode = mode;
        this.data = data;
    }




    /**
     * Picks the branch in every method: 0 means data is a File to read, and any other value means
     * data is delivered as it is.
     */
    public final byte mode;
    public final Object data;
}
