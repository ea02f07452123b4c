/*
 * Receives binder transactions for three callback interfaces and turns each one into a task result
 * or a queued flag update. Each constructor fixes kind and the interface descriptor given to the
 * base stub, and stores either a TaskCompletionSource or a FlagUpdateRegistration in callback.
 * onTransact switches first on kind and then on the transaction code. It reads the Status and any
 * payload from the parcel in wire order, calls ParcelReader.checkFullyRead, and completes the task
 * through TaskCompletionHelper.setResult. It returns true for codes it handles and false for the
 * rest.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhenotypeCallbackStub extends BaseBinderStub {

    /**
     * Set only by the constructors: 0 for storage-info callbacks, 1 for general callbacks, 2 for
     * the flag-update listener. onTransact branches on it.
     */
    public final byte kind;
    /**
     * Holds a TaskCompletionSource for kinds 0 and 1 and a FlagUpdateRegistration for kind 2.
     * onTransact casts it back by kind, so kind and the stored type must stay matched.
     */
    public final Object callback;

    /**
     * Kind 1 serves many transaction codes, and each one completes the same task.
     */
    public PhenotypeCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        this.kind = 1;
        this.callback = taskCompletionSource;
    }

    /**
     * Kind 2 does not complete a task; each update is posted to the registration's executor.
     */
    public PhenotypeCallbackStub(PhenotypeClientImpl client, FlagUpdateRegistration registration) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.kind = 2;
        this.callback = registration;
    }

    /**
     * Kind 0 answers only code 2 and completes the task with a parsed StorageInfo.
     */
    public PhenotypeCallbackStub(PhenotypeClientImpl client, TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.kind = 0;
        this.callback = taskCompletionSource;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean handled;
        switch (this.kind) {
            case 0:
                if (code == 2) {
                    // The Status comes before the byte array in the parcel, so the reads must stay
                    // in this order.
                    Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                    byte[] storageInfoBytes = data.createByteArray();
                    ParcelReader.checkFullyRead(data);
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                    // The bytes are parsed only for a successful status. A failing status
                    // completes the task with a null result.
                    if (status.isSuccess()) {
                        StorageInfo storageInfo;
                        try {
                            ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                            int protoVersion = ProtoSupport.VERSION;
                            // The parse uses the EMPTY extension registry.
                            storageInfo = StorageInfo.parseFrom(storageInfoBytes, ProtoExtensionRegistry.EMPTY);
                        } catch (ProtoParseException e) {
                            // A parse failure fails the task with the exception. true is still
                            // returned because the transaction was consumed.
                            taskCompletionSource.trySetException(e);
                            return true;
                        }
                        TaskCompletionHelper.setResult(status, storageInfo, taskCompletionSource);
                    } else {
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                    }
                    return true;
                }
                // Kind 0 ignores every code except 2.
                return false;
            case 1:
                // The task is completed at most once per transaction. Each case reads the Status
                // first and then the payload its code carries.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.callback;
                switch (code) {
                    // Codes 1, 2, 3, 5, 8, 12, 14 and 15 carry only a Status, so the task gets a
                    // null result.
                    case 1: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 2: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 3: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 4: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        // Codes 4 and 10 both carry ConfigurationData after the Status.
                        ConfigurationData configurationData = (ConfigurationData) ParcelReader.readTyped(data, ConfigurationData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, configurationData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 5: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 6: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        // The typed payload, here FlagData, becomes the task result. Codes 7, 9
                        // and 13 follow the same pattern with their own types.
                        FlagData flagData = (FlagData) ParcelReader.readTyped(data, FlagData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, flagData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 7: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        FlagOverridesData flagOverridesData = (FlagOverridesData) ParcelReader.readTyped(data, FlagOverridesData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, flagOverridesData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 8: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 9: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ExperimentTokensData experimentTokensData = (ExperimentTokensData) ParcelReader.readTyped(data, ExperimentTokensData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, experimentTokensData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 10: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ConfigurationData configurationData = (ConfigurationData) ParcelReader.readTyped(data, ConfigurationData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, configurationData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 11: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        // The long is read so the parcel is consumed before checkFullyRead, but it
                        // is not passed on. The task still gets null.
                        data.readLong();
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 12: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 13: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        SnapshotTokenData snapshotTokenData = (SnapshotTokenData) ParcelReader.readTyped(data, SnapshotTokenData.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, snapshotTokenData, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 14: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 15: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, null, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    case 16: {
                        Status status = (Status) ParcelReader.readTyped(data, Status.CREATOR);
                        // Code 16 is the only one whose result is a primitive: the long is boxed
                        // and passed as the task result.
                        long readLong = data.readLong();
                        ParcelReader.checkFullyRead(data);
                        TaskCompletionHelper.setResult(status, readLong, taskCompletionSource);
                        handled = true;
                        break;
                    }
                    default:
                        // Unknown codes are left unhandled so the caller can see false.
                        handled = false;
                        break;
                }
                return handled;
            default:
                // Reached for kind 2. Only code 2 is handled, and it carries just a byte array.
                if (code == 2) {
                    byte[] flagBytes = data.createByteArray();
                    ParcelReader.checkFullyRead(data);
                    // The adapter pairs this stub with the received bytes for the task to deliver.
                    CallbackAdapter callbackAdapter = new CallbackAdapter(this, flagBytes);
                    FlagUpdateRegistration registration = (FlagUpdateRegistration) this.callback;
                    // The task is built with the stored registration and the adapter, with flag
                    // byte 3 and false.
                    FlagUpdateTask dispatchTask = new FlagUpdateTask((byte) 3, registration, callbackAdapter, false);
                    ((CallbackExecutor) registration.executor).execute(dispatchTask);
                    return true;
                }
                return false;
        }
    }
}
