// Stand-in for a renamed Play services / Firebase internal (NoteRequest); only the members the code calls.
package unnamed;

public class NoteRequest {
}
