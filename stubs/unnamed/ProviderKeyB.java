// Stand-in for the renamed session id source of the sessions library.
package unnamed;

public class ProviderKeyB {
}
