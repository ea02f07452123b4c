// Stand-in for CameraX's Camera2ImplConfig.Builder: options gathered before they are built.
package unnamed;

public final class OptionsHolder {
    public final MutableOptions options = MutableOptions.create();
    public final byte kind;

    public OptionsHolder(byte kind) {
        this.kind = kind;
    }

    public CaptureOptions build() {
        return new Camera2Options(ConfigSource2.from(options), kind);
    }
}
