// Stand-in for the measurement library's flag value source: reads the current value of one flag.
package unnamed;

public interface FlagValueSource {
    Object zza_2();
}
