// Stand-in for a renamed Play services / Firebase internal (StructuredPipeline); only the members the code calls.
package unnamed;

public class StructuredPipeline {
}
