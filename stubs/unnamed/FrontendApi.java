// Stand-in for a renamed library class that the code names FrontendApi.
package unnamed;

public class FrontendApi {
}
