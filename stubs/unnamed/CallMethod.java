// Stand-in for the renamed library class CallMethod, with the members that its callers use.
package unnamed;

public class CallMethod {
    // The full method name (service/method) a call's path is made from.
    public String baseUrl;
    // What kind of call the method makes (unary or streaming), as its declaration gives it.
    public Object kind;
}
