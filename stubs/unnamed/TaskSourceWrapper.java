// Stand-in for a shrunk library wrapper around a task source (FamilyOfferPresenter.createWrapper builds it; a
// CallbackWrapper can be made from it).
package unnamed;

public final class TaskSourceWrapper {
    public final TaskSource source;

    public TaskSourceWrapper(TaskSource source) {
        this.source = source;
    }
}
