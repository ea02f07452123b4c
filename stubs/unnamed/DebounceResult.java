// Stand-in for a loader result record (renamed): the controller it belongs to, its loader id and result code.
package unnamed;

public class DebounceResult {
    public Object controller;
    public int requestId;
    public int code;
}
