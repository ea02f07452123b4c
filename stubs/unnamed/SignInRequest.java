// Stand-in for the sign-in library's request that the sign-in service is sent: its request id.
package unnamed;

public class SignInRequest {
    public String requestId;
}
