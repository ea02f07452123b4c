// Another name the code uses for the Realtime Database ServerValue placeholders: DeleteMarker.a is the
// server's timestamp.
package unnamed;

public class DeleteMarker extends ServerValue {
}
