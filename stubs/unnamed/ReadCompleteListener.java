// Stand-in for a renamed library internal (ReadCompleteListener); only the members the code calls.
package unnamed;

public class ReadCompleteListener {
    public YouProfileFragment owner;
    public byte kind;

    public ReadCompleteListener(YouProfileFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
