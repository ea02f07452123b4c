// Stand-in for a renamed library internal (CallSettings); only the members the code calls.
package unnamed;

public class CallSettings {
}
