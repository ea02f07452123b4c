// Stand-in for a renamed Play services / Firebase internal (FlagUpdateRegistration): the executor its updates are
// delivered on, and the last update delivered.
package unnamed;

public class FlagUpdateRegistration {
    public Object executor;
    public CallbackAdapter lastUpdate;
}
