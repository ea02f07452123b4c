// Stand-in for a renamed Play services / Firebase internal (Mutation); only the members the code calls.
package unnamed;

public class Mutation {
}
