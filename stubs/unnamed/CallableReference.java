// Stand-in for the cloud functions client's callable reference (Firebase Functions' HttpsCallableReference): the
// functions instance, the function's name and the call options.
package unnamed;

public final class CallableReference {
    public final Object owner;
    public final String name;
    public final Object options;

    public CallableReference(Object owner, String name, Object options) {
        this.owner = owner;
        this.name = name;
        this.options = options;
    }
}
