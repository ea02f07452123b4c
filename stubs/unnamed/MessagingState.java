// Stand-in for a renamed Play services / Firebase internal (MessagingState); only the members the code calls.
package unnamed;

public class MessagingState {
    public Object label;
    public Object payload;
    public Object status;
    public FlagSnapshot empty;
    public FetchStatus dataFromResult;

    public MessagingState(FlagSnapshot empty, FetchStatus dataFromResult) {
        this.empty = empty;
        this.dataFromResult = dataFromResult;
    }
}
