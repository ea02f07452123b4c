// Stand-in for a renamed library internal (EventRegistration); only the members the code calls.
package unnamed;

public interface EventRegistration {
}
