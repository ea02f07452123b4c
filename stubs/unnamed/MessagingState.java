// Stand-in for a renamed Play services / Firebase internal (MessagingState); only the members the code calls.
package unnamed;

public class MessagingState {
    public Object label;
    public Object payload;
    public Object status;
}
