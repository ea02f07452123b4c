// Stand-in for a renamed library class that the code names SampleSink.
package unnamed;

public class SampleSink {
}
