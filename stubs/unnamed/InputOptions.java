// Stand-in for CameraX's ImageInputConfig: the dynamic range option of a use case's input.
package unnamed;

public interface InputOptions {
    ConfigOption DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRangeMode.class, null);
}
