// Stand-in for Remote Config's realtime fetch (the stream that TaggedCallback kind 9 reads once its connection
// task completes): its connection, state and backoff. No config server is reachable here.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.net.HttpURLConnection;
import java.util.Date;

public class RealtimeConfigFetch {
    public HttpURLConnection connection;
    // 8 once the server answered (or the fetch was cancelled); 2 finished, 3 failed.
    public int status;
    public boolean cancelled;
    public boolean fetchInProgress;
    public final FetchStore backoffStore;

    public RealtimeConfigFetch(FetchStore backoffStore) {
        this.backoffStore = backoffStore;
    }

    // HTTP codes after which the stream is tried again later.
    public static boolean isRetryable(Integer responseCode) {
        int code = responseCode.intValue();
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    // The server's error body, or an empty text when it can't be read.
    public static String readErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }

    // The response handler that reads the config updates from the open connection.
    public CrashSession readResponse(HttpURLConnection connection) {
        CrashSession response = new CrashSession((byte) 0);
        response.connection = connection;
        return response;
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        for (InputStream stream : new InputStream[] {inputStream, errorStream}) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // closing errors are ignored
                }
            }
        }
    }

    public void saveLastFetch(Date time) {
        synchronized (backoffStore.lock) {
            backoffStore.preferences.edit().putLong("last_fetch_time_in_millis", time.getTime()).apply();
        }
    }

    public synchronized void finishFetch() {
        status = 2;
    }

    public synchronized void failFetch() {
        status = 3;
    }
}
