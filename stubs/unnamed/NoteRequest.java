// Stand-in for a renamed Play services / Firebase internal (NoteRequest); only the members the code calls.
package unnamed;

public class NoteRequest {
    public ResponseHandler arg0;
    public RequestErrorHandler arg1;
    public String note;
    public String token;

    public NoteRequest(ResponseHandler arg0, RequestErrorHandler arg1, String note, String token) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.note = note;
        this.token = token;
    }
}
