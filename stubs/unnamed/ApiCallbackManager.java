// Stand-in for a renamed Play services / Firebase internal (ApiCallbackManager); only the members the code calls.
package unnamed;

public class ApiCallbackManager {
}
