// Stand-in for Crashlytics' log store (renamed): the latest log lines ("timestamp message"), at most 64 KB of them
// kept in memory; the oldest go first. Nothing leaves this machine.
package unnamed;

import java.util.ArrayDeque;

public final class LogStore {
    public static final int MAX_LOG_SIZE = 65536;

    public final ArrayDeque<String> entries = new ArrayDeque<>();
    public int size;

    public synchronized void writeEntry(long timestamp, String message) {
        if (message == null) {
            return;
        }
        String line = timestamp + " " + message.replaceAll("\r", " ").replaceAll("\n", " ");
        entries.addLast(line);
        size += line.length();
        while (size > MAX_LOG_SIZE && entries.size() > 1) {
            size -= entries.removeFirst().length();
        }
    }
}
