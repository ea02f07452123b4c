// Stand-in for a message the Firebase Auth backend returns (a response of one request type).
package unnamed;

public interface ResultMessage {
}
