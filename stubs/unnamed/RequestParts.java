// Stand-in for Retrofit's request builder under its second shrunk name (see RequestAssembler).
package unnamed;

public class RequestParts extends RequestAssembler {
}
