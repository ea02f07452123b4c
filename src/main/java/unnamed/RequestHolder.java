package unnamed;

/**
 * One registration held by a dispatcher. index stays -1 until a slot is assigned.
 */
public final class RequestHolder {
    public final SelectDispatcher dispatcher;
    public final Object tag;
    public final ClauseFunction first;
    public final ClauseFunction second;
    public final Object data;
    public final CompletionLambda config;
    public final BlockHandler handler;
    public int index;
    public Object pending;
    // As CameraX's processing request holder (TaskRunnable3 kind 3): the container whose request a capture state goes to.
    public Object container;

    public RequestHolder(SelectDispatcher dispatcher, Object obj, ClauseFunction firstFunction, ClauseFunction secondFunction, Object obj2, CompletionLambda completionLambda, BlockHandler blockHandler) {
        this.dispatcher = dispatcher;
        this.tag = obj;
        this.first = firstFunction;
        this.second = secondFunction;
        this.data = obj2;
        this.config = completionLambda;
        this.handler = blockHandler;
        this.index = -1;
    }

    /**
     * A SlotSegment has its slot cancelled using the dispatcher's state. A Disposable is disposed.
     * Any other value, including null, is ignored.
     */
    public final void cancel() {
        Object obj = this.pending;
        Disposable disposable = null;
        if (obj instanceof SlotSegment) {
            ((SlotSegment) obj).cancelSlot(this.index, this.dispatcher.state);
            return;
        }
        if (obj instanceof Disposable) {
            disposable = (Disposable) obj;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The entries of a mistake report as the server returns them ({type, value, comment,
     * original}, as ReportFragment.buildReportJson sends them): the reported value, the
     * correction and the comment of each. Entries without a type are left out.
     */
    public static java.util.ArrayList parseItems(org.json.JSONArray items) {
        java.util.ArrayList result = new java.util.ArrayList();
        if (items == null) {
            return result;
        }
        for (int i = 0; i < items.length(); i++) {
            org.json.JSONObject entry = items.optJSONObject(i);
            if (entry == null || entry.isNull("type")) {
                continue;
            }
            ReportItem item = new ReportItem(entry.optString("type"), null, entry.isNull("original") ? null : entry.optString("original"));
            item.correctedValue = entry.isNull("value") ? null : entry.optString("value");
            item.comment = entry.isNull("comment") ? null : entry.optString("comment");
            result.add(item);
        }
        return result;
    }
}
