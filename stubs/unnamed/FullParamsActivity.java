// Stand-in for a renamed library internal (FullParamsActivity); only the members the code calls.
package unnamed;

public class FullParamsActivity {
}
