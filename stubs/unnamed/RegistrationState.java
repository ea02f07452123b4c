// Stand-in for a renamed Play services / Firebase internal (RegistrationState); only the members the code calls.
package unnamed;

public class RegistrationState {
}
