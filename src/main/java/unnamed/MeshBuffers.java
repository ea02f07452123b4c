/*
 * Converts a MeshData into float buffers of positions and normals, plus a vertex count and a
 * draw-mode code.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class MeshBuffers {
    public final FloatBuffer positions;
    public final byte drawMode;
    public final int vertexCount;
    public final FloatBuffer normals;

    public MeshBuffers(MeshData mesh) {
        float[] coords = (float[]) mesh.positions;
        // Three floats make one vertex, so 9 floats give 3 vertices, and a remainder is dropped by
        // integer division.
        this.vertexCount = coords.length / 3;
        this.positions = BufferUtils.toFloatBuffer(coords);
        this.normals = BufferUtils.toFloatBuffer((float[]) mesh.normals);
        int mode = mesh.mode;
        // Mesh mode 1 maps to code 5, mode 2 maps to code 6, and every other mode maps to code 4.
        switch (mode) {
            case 1:
                this.drawMode = (byte) 5;
                return;
            case 2:
                this.drawMode = (byte) 6;
                return;
            default:
                this.drawMode = (byte) 4;
                return;
        }
    }
}
