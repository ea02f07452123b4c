// Stand-in for the realtime database query's registration runnables (kinds 13 and 15): on the repository's thread,
// adds the query's listener registration to the repository.
package unnamed;

public final class EventRegistrationTask implements Runnable {
    public final StateHolder3 query;
    public final AddRequest request;
    public final byte kind;

    public EventRegistrationTask(StateHolder3 query, AddRequest request, byte kind) {
        this.query = query;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.repository.addEventCallback(request);
    }
}
