// Stand-in for the sink that completes a registered request (renamed): told the request code and its result (null
// when the registrations are released without one).
package unnamed;

public interface Cancel {
    void complete(int requestCode, Object result);
}
