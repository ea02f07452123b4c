// Stand-in for the event a renamed frame sink may be told of (FrameSink.onEvent); its default ignores it.
package unnamed;

public class SinkEvent {
}
