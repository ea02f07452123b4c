// Stand-in for a renamed library internal (BackListListener); only the members the code calls.
package unnamed;

public class BackListListener {
    public void handle() {
    }
    public Object owner;
    public byte kind;

    public BackListListener(OnboardingType3Fragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public BackListListener(RepairStreakDialog owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public BackListListener(TransferProgressFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public BackListListener(VocabularySpeechFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
