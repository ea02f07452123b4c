// Stand-in for the media player's renamed commands builder (Player.Commands.Builder): its flags gather in the first
// commit's flag set builder (ExamListener's sparse array), whose snapshot is the commands' flag set.
package unnamed;

public class WrapperKeyBuilder {
    public final ExamListener delegate = new ExamListener((byte) 0);
}
