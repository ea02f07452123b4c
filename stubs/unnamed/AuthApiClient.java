// Stand-in for Firebase Auth's backend client (the identity toolkit API): it builds the calls'
// addresses (ApiClient.buildUrl) and holds their headers and services.
package unnamed;

public class AuthApiClient extends ApiClient {
}
