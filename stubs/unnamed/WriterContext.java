// Stand-in for gRPC's retriable stream substream (renamed): the client stream of one attempt and the sink
// that replays buffered writes into it.
package unnamed;

public class WriterContext {
    public Sink sink;
    public Stream stream;
    public final int previousAttempts;

    public WriterContext(int previousAttempts) {
        this.previousAttempts = previousAttempts;
    }

    public interface Sink {
        void writeEncoder(MessageEncoder encoder);

        void writeRecord(EntryRecord record);

        void writeDeadline(Deadline deadline);
    }

    public interface Stream {
        void start(Object listener);

        void cancel(OperationStatus status);
    }
}
