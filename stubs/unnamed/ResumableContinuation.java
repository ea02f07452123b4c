// Stand-in for the coroutine library's continuation that a job's end resumes, with the job's final state.
package unnamed;

public interface ResumableContinuation {
    void resumeFrom(JobImpl job, Object state);
}
