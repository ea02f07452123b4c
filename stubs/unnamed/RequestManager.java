// Stand-in for a renamed Play services / Firebase internal (RequestManager); only the members the code calls.
package unnamed;

public class RequestManager {
    public Object requestState;
}
