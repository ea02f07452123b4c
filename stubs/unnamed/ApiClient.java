// Stand-in for a renamed Play services / Firebase internal (ApiClient); only the members the code calls.
package unnamed;

public class ApiClient {
}
