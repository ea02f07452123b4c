// Stand-in for the GL surface's EGL config chooser interface that EglConfigChooser implements.
package unnamed;

public interface EglConfigSource {
}
