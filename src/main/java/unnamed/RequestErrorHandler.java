// The app's subscription cancel flow request error handler under its shrunk name: the screen, the note and the kind.
package unnamed;

public class RequestErrorHandler {
    public CancelFlowFragment fragment;
    public String note;
    public byte kind;

    public RequestErrorHandler(CancelFlowFragment fragment, String note, byte kind) {
        this.fragment = fragment;
        this.note = note;
        this.kind = kind;
    }
}
