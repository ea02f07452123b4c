// Stand-in for the error response of the support chat SDK's callbacks: what went wrong with a
// request, handed to onError.
package unnamed;

public interface CallbackError {
}
