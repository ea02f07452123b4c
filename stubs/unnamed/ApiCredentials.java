// Stand-in for ApiCredentials (renamed library class).
package unnamed;

public class ApiCredentials {
}
