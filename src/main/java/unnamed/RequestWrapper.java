package unnamed;

/**
 * Adds no behaviour of its own beyond ForwardingOutput.
 */
public final class RequestWrapper extends ForwardingOutput {

    public RequestWrapper(FrameSink sink) {
        super(sink);
    }

}
