// Stand-in for a renamed Play services / Firebase internal (ApiClients); only the members the code calls.
package unnamed;

public class ApiClients {
}
