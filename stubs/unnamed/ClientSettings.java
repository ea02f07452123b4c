// Stand-in for Play services' renamed client settings (account, scopes) that a service client is built with.
package unnamed;

public class ClientSettings {
}
