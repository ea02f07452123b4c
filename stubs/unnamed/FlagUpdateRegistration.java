// Stand-in for a renamed Play services / Firebase internal (FlagUpdateRegistration); only the members the code calls.
package unnamed;

public class FlagUpdateRegistration {
    public Object executor;
}
