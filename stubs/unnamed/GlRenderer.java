// Stand-in for a renamed library internal (GlRenderer: the GL surface's renderer host); only the members the code calls.
package unnamed;

public class GlRenderer {
    // the EGL context client version (2 asks for an OpenGL ES 2 config)
    public int glVersion;
}
