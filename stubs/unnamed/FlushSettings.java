// Stand-in for a renamed Play services / Firebase internal (FlushSettings); only the members the code calls.
package unnamed;

public class FlushSettings {
}
