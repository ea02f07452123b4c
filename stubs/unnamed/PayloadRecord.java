// Stand-in for a renamed library's payload entry: its value and the parent whose source gives its key.
package unnamed;

public class PayloadRecord extends Payload {
    public PayloadRecord parent;
    public Object source;
    public Object value;
}
