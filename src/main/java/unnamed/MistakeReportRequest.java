package unnamed;

import com.google.android.gms.tasks.Task;

// The GET of one page of reported mistakes (the address carries page, course and native language); its text
// response goes to the listener, a failure to the error listener. task is the sign-in task it was sent after.
public final class MistakeReportRequest extends HttpRequest {
    public final byte kind;

    public MistakeReportRequest(String url, Object listener, Object errorListener, Task task, byte kind) {
        super(0, url, listener, errorListener);
        this.task = task;
        this.kind = kind;
    }
}
