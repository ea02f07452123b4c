// Stand-in for the renamed owner of a compiled suspend function that ResumeContinuation resumes.
package unnamed;

public interface ViewModelSource {
    Object process(Object a, Object b, ResumeContinuation continuation);
}
