// Stand-in for the protobuf request that carries course progress; the members the code calls are not written yet.
package unnamed;

public class ProgressRequest {
}
