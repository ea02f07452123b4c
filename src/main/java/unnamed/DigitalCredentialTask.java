/*
 * Runnable that defers one of two static controller callbacks, passing the stored controller and
 * exception to it. The type byte given at construction picks which callback runs, and nothing else
 * is decided here.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class DigitalCredentialTask implements Runnable{
    public final byte type;
    public final CreateDigitalCredentialController controller;
    public final BaseMessageException exception;

    public DigitalCredentialTask(CreateDigitalCredentialController controller,
                                 BaseMessageException exception, byte type){
        this.type = type;
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Type 0 selects the first callback, and every other value, negative bytes included, falls
        // to the second.
        switch (this.type) {
            case 0: {
                CreateDigitalCredentialController.$r8$lambda$PPWmakEiZE_x4OzgSZmQ1EKEEZU(this.controller, this.exception);
                break;
            } default: {
                CreateDigitalCredentialController.$r8$lambda$YavMLMsRzQU8BMmQVnW8gKLEu38(this.controller, this.exception);
                break;
            }
        }
    }
}
