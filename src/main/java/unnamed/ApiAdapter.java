package unnamed;

/**
 * Another name of StateHolder3 that callers use for its kind 14, the delayed progress dialog
 * (postShow / dismissDialog), with nothing of its own.
 */
public class ApiAdapter extends StateHolder3 {
    public ApiAdapter(byte kind) {
        super(kind);
    }
}
