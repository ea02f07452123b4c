// Stand-in for the builder of the ML Kit model info message (ModelInfo, protobuf-lite builder, renamed).
package unnamed;

public class ModelInfoBuilder extends Command {
    public ModelInfoBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
