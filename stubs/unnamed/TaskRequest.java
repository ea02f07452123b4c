// Stand-in for the request type that a shrunk task callback turns into a runnable; callers only pass it on.
package unnamed;

public interface TaskRequest {
}
