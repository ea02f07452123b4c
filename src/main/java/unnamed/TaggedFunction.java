package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.concurrent.CancellationException;

/**
 * One BinaryFunction whose behaviour is fixed by the kind byte given at construction. Each call
 * casts both arguments to the types that case expects, so mismatched arguments throw
 * ClassCastException. Kinds 0 and 1 compare, 2 joins text, and 3, 5 and 6 merge context elements.
 * Kinds 4, 17, 18 and the default fold over elements. Kinds 7 to 13 forward a cancellation signal
 * and callback to credential controllers. Kind 14 cancels a pending update, and 15 tests equality.
 */
public final class TaggedFunction implements BinaryFunction {
    public final byte kind;

    public TaggedFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Maps the comparison result to -1 / 1 / 0
                int ordinal = OrderComparison.compare((OrderedItem) first, (OrderedItem) second).ordinal();
                // An ordinal of 0 gives -1 and an ordinal of 2 gives 1. Any other ordinal, such as
                // 1, gives 0.
                return ordinal == 0 ? -1 : ordinal == 2 ? 1 : 0;
            }
            case 1: {
                // Same as case 0 with the order reversed
                int ordinal = OrderComparison.compare((OrderedItem) first, (OrderedItem) second).ordinal();
                return ordinal == 0 ? 1 : ordinal == 2 ? -1 : 0;
            }
            case 2: {
                String str = (String) first;
                TaskContextElement element = (TaskContextElement) second;
                str.getClass();
                element.getClass();
                // Builds a comma-separated list one element at a time. For example, "" plus a
                // gives "a", then "a" plus b gives "a, b".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 3: {
                TaskContext context = (TaskContext) first;
                TaskContextElement element = (TaskContextElement) second;
                context.getClass();
                element.getClass();
                // Removes the element's key first, so the element replaces any entry with the same
                // key rather than being added twice.
                TaskContext minusKey = context.minusKey(element.getKey());
                EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
                if (minusKey == empty) {
                    return element;
                }
                ContextKeys interceptorKey = ContextKeys.INTERCEPTOR;
                TaskInterceptor interceptor = (TaskInterceptor) minusKey.get(interceptorKey);
                if (interceptor == null) {
                    // When no interceptor remains, the element is simply combined with what is
                    // left.
                    return new CombinedTaskContext(element, minusKey);
                }
                TaskContext minusKey2 = minusKey.minusKey(interceptorKey);
                TaskContext elementContext = element;
                // Puts the interceptor outermost. The result is (interceptor, element) if nothing
                // else remains, or (interceptor, (element, rest)) otherwise.
                return minusKey2 == empty ? new CombinedTaskContext(interceptor, elementContext) : new CombinedTaskContext(interceptor, new CombinedTaskContext(element, minusKey2));
            }
            case 4: {
                boolean booleanValue = ((Boolean) first).booleanValue();
                TaskContextElement element = (TaskContextElement) second;
                // Returns the flag unchanged; the element does not affect the result.
                return booleanValue;
            }
            case 5:
                return ((TaskContext) first).plus((TaskContextElement) second);
            case 6:
                return ((TaskContext) first).plus((TaskContextElement) second);
            case 7: {
                // Kinds 7 to 13 each hand the signal and callback to one controller's handler and
                // return its result.
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CreateDigitalCredentialController.$r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o(cancellationSignal, callback);
            }
            case 8: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CreatePasswordCredentialController.$r8$lambda$mA34QPzQkqAxxlL7Ec_C_PwO0jA(cancellationSignal, callback);
            }
            case 9: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CreatePublicKeyCredentialController.$r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34(cancellationSignal, callback);
            }
            case 10: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CredentialProviderBeginSignInController.$r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs(cancellationSignal, callback);
            }
            case 11: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CredentialProviderCreatePasswordController.$r8$lambda$DM2uT7CPAdg4UQqSfNuODAhystY(cancellationSignal, callback);
            }
            case 12: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$99zoIljkziZQzqdKcgsI2u3UXZA(cancellationSignal, callback);
            }
            case 13: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return CredentialProviderGetSignInIntentController.$r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE(cancellationSignal, callback);
            }
            case 14: {
                UpdateRequest request = (UpdateRequest) first;
                Throwable error = (Throwable) second;
                request.getClass();
                Throwable cause = error;
                // A null error is replaced by a CancellationException with a fixed message, so the
                // completion always gets a non-null cause.
                if (error == null) {
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                request.completion.cancel(cause);
                return KotlinUnit.INSTANCE;
            }
            case 15:
                // Returns the result of ObjectEquality.areEqual for the two arguments.
                return ObjectEquality.areEqual(first, second);
            case 16: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                CallbackFunction callback = (CallbackFunction) second;
                return ((ResponseUtils.Companion) null).$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc(cancellationSignal, callback);
            }
            case 17: {
                int intValue = ((Integer) first).intValue();
                TaskContextElement element = (TaskContextElement) second;
                // Counts elements by adding one per call, so folding three elements from 0 gives
                // 3.
                return Integer.valueOf(intValue + 1);
            }
            case 18: {
                TaskContextElement element = (TaskContextElement) second;
                // Returns the accumulator unchanged.
                return first;
            }
            case 19: {
                // A null first argument returns null. A non-null one goes to
                // ByteStringChecks.fail() first.
                if (first == null) {
                    TaskContextElement element = (TaskContextElement) second;
                } else {
                    ByteStringChecks.fail();
                }
                return null;
            }
            default: {
                // Kind 20, and any kind not listed above, including negative bytes, returns the
                // state unchanged.
                ThreadContextState state = (ThreadContextState) first;
                TaskContextElement element = (TaskContextElement) second;
                return state;
            }
        }
    }
}
