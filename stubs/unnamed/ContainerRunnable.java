// Stand-in for a renamed Play services / Firebase internal (ContainerRunnable); only the members the code calls.
package unnamed;

public class ContainerRunnable {
    public LocalStore owner;
    public MultiTypeHolder holder;
    public PipelineBase target;
    public byte kind;

    public ContainerRunnable(LocalStore owner, MultiTypeHolder holder, PipelineBase target, byte kind) {
        this.owner = owner;
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }
}
