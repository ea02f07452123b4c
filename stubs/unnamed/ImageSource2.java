// Stand-in for a renamed library engine that ActionHolder2 kind 0 hands out for a canvas (getEngine); nothing reads
// its members.
package unnamed;

public class ImageSource2 {
}
