// Another name the code uses for the Realtime Database ServerValue placeholders (jm6): DeleteMarker.a is the
// server's timestamp.
package unnamed;

public class DeleteMarker extends jm6 {
}
