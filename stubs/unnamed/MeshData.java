// Stand-in for the video player's projection mesh part (renamed): its vertex and texture coordinates and how its
// triangles are drawn (0 triangles, 1 strip, 2 fan).
package unnamed;

public class MeshData {
    public Object positions;
    public Object normals;
    public int mode;
}
