// Stand-in for a renamed library class that the code names RecordMessage.
package unnamed;

public class RecordMessage {
}
