// Stand-in for the push messaging registration RPC (renamed): the client whose token requests ActionHandler's
// continuation reads the answer of.
package unnamed;

public class RegistrationRpc {
}
