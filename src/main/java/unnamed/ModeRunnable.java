/*
 * Runs one of two actions on owner by mode: 0 removes owner's StatusHolder from the
 * MainThreadLiveData in owner.primary if one exists, and any other value first creates that holder
 * in owner.tertiary if needed and then adds it.
 */
package unnamed;

public final class ModeRunnable implements Runnable {

    public final MultiTypeHolder4 owner;
    public final byte mode;

    public ModeRunnable(MultiTypeHolder4 owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                if (owner.tertiary == null) {
                    owner.tertiary = new StatusHolder(owner, (byte) 1);
                }
                ((MainThreadLiveData) owner.primary).addStatus((StatusHolder) owner.tertiary);
                break;
            case 0:
                if (owner.tertiary != null) {
                    ((MainThreadLiveData) owner.primary).removeStatus((StatusHolder) owner.tertiary);
                }
                break;
        }
    }
}
