// Stand-in for the media library's data source base (renamed): whether the source is a network one and the transfer
// in progress. No transfer listener is registered here, so the transfer events go to nobody.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public abstract class BaseDataSource {
    public final boolean isNetwork;
    public DataSpec dataSpec;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract void close() throws IOException;

    public abstract Uri getUri();

    // transferInitializing: a transfer is about to open.
    public final void n() {
        bytesTransferred = 0;
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    public final void bytesTransferred(int count) {
        bytesTransferred += count;
    }

    public final void transferEnded() {
        this.dataSpec = null;
    }
}
