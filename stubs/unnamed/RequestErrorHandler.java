// Stand-in for a renamed Play services / Firebase internal (RequestErrorHandler); only the members the code calls.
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
