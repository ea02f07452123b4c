// Stand-in for two shrunk classes under one name: Play services' ConnectionResult (a status code and
// the intent that can resolve it) and a wrapper of an opened HTTP connection.
package unnamed;

import android.app.PendingIntent;
import java.net.HttpURLConnection;
import java.util.Objects;

public final class ConnectionResult implements android.os.Parcelable {

    public final int statusCode;
    public final PendingIntent resolution;
    public final HttpURLConnection connection;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.connection = null;
    }

    public ConnectionResult(HttpURLConnection connection) {
        this.statusCode = 0;
        this.resolution = null;
        this.connection = connection;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult that = (ConnectionResult) other;
        return statusCode == that.statusCode && Objects.equals(resolution, that.resolution) && connection == that.connection;
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, resolution, connection);
    }

    // As a parcelable (inside an account response): the status code and the intent that resolves it.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeParcelable(resolution, flags);
    }
}
