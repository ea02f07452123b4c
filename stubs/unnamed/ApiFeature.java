// Stand-in for a renamed Play services / Firebase internal (ApiFeature); only the members the code calls.
package unnamed;

public class ApiFeature {
}
