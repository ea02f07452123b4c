// Stand-in for ML Kit's logger factory: the transport and the sink that its translator loggers are made with.
package unnamed;

public class LoggerHolder {
    public final EventTransport transport = new EventTransport();
    public CallbackWrapper sink;
}
