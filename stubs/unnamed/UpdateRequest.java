// Stand-in for DataStore's update message: the transform to run and the signal its caller waits on.
package unnamed;

public class UpdateRequest {
    public CompletionSignal completion;
}
