// Stand-in for a renamed library internal (HandlerA): a response callback that a joined callback (JoinedCallback)
// forwards to before it counts the completion.
package unnamed;

public interface HandlerA extends EventRegistration {
}
