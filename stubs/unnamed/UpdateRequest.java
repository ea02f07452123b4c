// Stand-in for a renamed Play services / Firebase internal (UpdateRequest); only the members the code calls.
package unnamed;

public class UpdateRequest {
    public Object completion;
}
