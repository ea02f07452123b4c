/*
 * Declares no members; everything it does is inherited from EventListenerBase.
 */
package unnamed;

public class SessionManager extends EventListenerBase {
}
