// The app's listeners merged under their shrunk name (BackListListener), made by the onboarding, repair-streak,
// transfer and vocabulary speech screens; kind 26 is the transfer screen's "all data" row.
package unnamed;

public class BackListListener implements OnOptionClickListener, OnImageSizeChangedListener {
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

    // PressFeedbackListener's release handler. Kind 26: the transfer screen's "all data" row ticks
    // or unticks its select-all box.
    @Override
    public boolean onOptionClick(android.view.View view) {
        if (kind == 26) {
            ((TransferProgressFragment) owner).selectAllCheckBox.toggle();
        }
        return false;
    }

    public BackListListener(VocabularySpeechFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Kind 16 builds a key's parameters (KeyParametersHolder): target holds the value set it is given.
    public Object target;

    public BackListListener(byte kind, boolean unused) {
        this.kind = kind;
    }
}
