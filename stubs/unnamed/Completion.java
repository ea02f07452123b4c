// Stand-in for a renamed library internal (Completion); only the members the code calls.
package unnamed;

public class Completion {
    public Object callback;
    // As Kotlin's object reference that a flow operator keeps between values (CollectorAdapter's last value).
    public Object value;
}
