package unnamed;

/**
 * Event of the vocabulary pages: kind says what happened (e.g. 1 and 3 speech listening stopped or
 * started, 4 listen on the page whose progress id is code); flag carries the on/off of kinds 1 and 3.
 */
public final class PageSelectedEvent {
    public final int kind;
    public final int code;
    public final boolean flag;

    public PageSelectedEvent(int kind, int code) {
        this.kind = kind;
        this.code = code;
        this.flag = false;
    }

    public PageSelectedEvent(int kind, boolean flag) {
        this.kind = kind;
        this.code = flag ? 1 : 0;
        this.flag = flag;
    }
}
