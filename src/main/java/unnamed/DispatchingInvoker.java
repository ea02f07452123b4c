/*
 * Performs one of many small actions, chosen by a byte tag fixed at construction. Each action
 * reads the stored receiver and argument cast to the types that tag expects. The actions check
 * whether a camera supports a set of stream use cases, open shared preferences, or locate a
 * preferences data-store file. Others map alternative element names to element indices, forward
 * results and errors to credential controller helpers, unregister camera availability callbacks,
 * run a session action, or supply a camera executor. Actions with no result of their own return
 * the Kotlin Unit instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * All three fields are final, so a given instance always performs the same action with the same
 * operands each time invoke is called.
 */
public final class DispatchingInvoker implements Function0 {
    /**
     * Values 0 to 25 select an explicit case in invoke; any other value falls through to the
     * default case, which supplies an executor.
     */
    public final byte kind;
    /**
     * The required runtime type depends on kind; pairing a kind with the wrong receiver or
     * argument type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchingInvoker(final Object receiver, final Object argument, final byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        // Starting false means case 25 reports unsupported on SDK levels below 33 and when the
        // camera returns a null or empty use-case array.
        boolean supported = false;
        // Shared by every case that only has a side effect, so callers always get a non-null
        // result.
        final KotlinUnit instance = KotlinUnit.INSTANCE;
        final Object argument = this.argument;
        final Object receiver = this.receiver;
        switch (kind) {
            // Returns a Boolean. For example, if the camera lists use cases {1, 3}, a request list
            // with values 1 and 3 gives true, and adding a request with value 2 gives false. An
            // empty request list gives true whenever the camera lists at least one use case.
            case 25: {
                final StreamUseCaseSupport support = (StreamUseCaseSupport)receiver;
                final List list = (List)argument;
                final sk0 metadata = support.metadata;
                // The stream use-case characteristic key only exists from API level 33, so older
                // devices skip the query entirely.
                if (Build.VERSION.SDK_INT >= 33) {
                    final long[] array = (long[]) ((CameraCharacteristicsCompat) metadata).i(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    // Supported only when the camera lists every requested stream use case
                    if (array != null && array.length != 0) {
                        // A set makes each membership check constant time instead of rescanning
                        // the array for every requested use case.
                        final HashSet set = new HashSet();
                        for (int length = array.length, i = 0; i < length; ++i) {
                            set.add(array[i]);
                        }
                        supported = true;
                        final Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (!set.contains(((f77) iterator.next()).streamUseCase.value)) {
                                supported = false;
                                break;
                            }
                        }
                    }
                }
                return supported;
            }
            case 24: {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
                // app.
                return ((Context)receiver).getSharedPreferences((String) argument, 0);
            }
            case 23: {
                // The file name is the spec name plus a fixed suffix; a spec named "settings"
                // resolves to "settings.preferences_pb".
                return DataStoreUtils.getDataStoreFile((Context)receiver, ((PreferencesStoreSpec)argument).name.concat(".preferences_pb"));
            }
            // Builds a map from each alternative name to the index of the element that declares
            // it, in first-seen order. Duplicate names are rejected, and an empty map is returned
            // as EmptyValue.INSTANCE instead of the map itself.
            case 22: {
                final Descriptor2 descriptor2 = (Descriptor2) receiver;
                final JsonFormat json = (JsonFormat) argument;
                final Map map = new LinkedHashMap();
                NullabilityChecks.reportInvalid(json, descriptor2);
                for (int count = descriptor2.getElementsCount(), j = 0; j < count; ++j) {
                    final Iterable annotations = descriptor2.getElementAnnotations(j);
                    final ArrayList list = new ArrayList();
                    final Iterator iterator2 = annotations.iterator();
                    while (iterator2.hasNext()) {
                        final Object next = iterator2.next();
                        if (next instanceof NameListAnnotation) {
                            list.add(next);
                        }
                    }
                    // An element with zero or with more than one name-list annotation is treated
                    // as having none and contributes no names.
                    final NameListAnnotation nameListAnnotation = (NameListAnnotation)((list.size() == 1) ? list.get(0) : null);
                    if (nameListAnnotation == null) {
                        continue;
                    }
                    final String[] names = nameListAnnotation.names();
                    if (names != null) {
                        for (Object name : names) {
                            String str;
                            // The kind check only chooses the wording of the error message; it
                            // does not change which names are accepted.
                            if (ObjectEquality.areEqual(descriptor2.getKind(), DescriptorKinds.ENUM)) {
                                str = "enum value";
                            } else {
                                str = "property";
                            }
                            // For example, if element 0 lists names "a" and "b" and element 2
                            // lists "b", the check at j = 2 finds "b" already mapped to 0 and
                            // throws, naming both elements. A name repeated within one element's
                            // own list also throws, naming that element twice.
                            if (map.containsKey(name)) {
                                final StringBuilder s = new StringBuilder();
                                s.append("The suggested name '");
                                s.append((String)name);
                                s.append("' for ");
                                s.append(str);
                                s.append(' ');
                                s.append(descriptor2.getElementName(j));
                                s.append(" is already one of the names for ");
                                s.append(str);
                                s.append(' ');
                                s.append(descriptor2.getElementName(((Number)KotlinMaps.a(map, name)).intValue()));
                                s.append(" in ");
                                s.append(descriptor2);
                                throw new o04(s.toString());
                            }
                            // Inserting only after the duplicate check means the first element to
                            // claim a name keeps it, and every later claim is reported.
                            map.put(name, j);
                        }
                    }
                }
                if (map.isEmpty()) {
                    return EmptyValue.INSTANCE;
                }
                return map;
            }
            // Cases 21 down to 4 pass the receiver and argument unchanged to static helpers on the
            // matching controller class and return whatever the helper returns.
            case 21: {
                return CredentialProviderGetSignInIntentController.$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0((CredentialProviderGetSignInIntentController)receiver, (SignInIntentOutcome)argument);
            }
            case 20: {
                return CredentialProviderGetSignInIntentController.$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA((CredentialProviderGetSignInIntentController)receiver, (CredentialUnknownTypeException)argument);
            }
            case 19: {
                return CredentialProviderGetSignInIntentController.$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA((CredentialProviderGetSignInIntentController)receiver, (Completion)argument);
            }
            case 18: {
                return CredentialProviderGetSignInIntentController.$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4((CredentialProviderGetSignInIntentController)receiver, (SignInResponse)argument);
            }
            case 17: {
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY((CredentialProviderCreatePublicKeyCredentialController)receiver, (CreateCredentialResult)argument);
            }
            case 16: {
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998((CredentialProviderCreatePublicKeyCredentialController)receiver, (Throwable)argument);
            }
            case 15: {
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$zIoiRx81t3DKhQPivKDCKHlmFUk((CredentialProviderCreatePublicKeyCredentialController)receiver, (JSONException)argument);
            }
            case 14: {
                return CredentialProviderCreatePasswordController.$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI((CredentialProviderCreatePasswordController)receiver, (BaseMessageException)argument);
            }
            case 13: {
                return CredentialProviderCreatePasswordController.$r8$lambda$wfYryug0mga7GcBFvFrtxrNu1C0((CredentialProviderCreatePasswordController)receiver, (CreateCredentialResult)argument);
            }
            case 12: {
                return CredentialProviderBeginSignInController.$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4((CredentialProviderBeginSignInController)receiver, (CredentialUnknownTypeException)argument);
            }
            case 11: {
                return CredentialProviderBeginSignInController.$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI((CredentialProviderBeginSignInController)receiver, (Completion)argument);
            }
            case 10: {
                return CredentialProviderBeginSignInController.$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c((CredentialProviderBeginSignInController)receiver, (SignInResponse)argument);
            }
            case 9: {
                return CreatePublicKeyCredentialController.$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM((CreatePublicKeyCredentialController)receiver, (BaseMessageException)argument);
            }
            case 8: {
                return CreatePublicKeyCredentialController.$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE((CreatePublicKeyCredentialController)receiver, (CreateCredentialResult)argument);
            }
            case 7: {
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg((CreatePasswordCredentialController)receiver, (BaseMessageException)argument);
            }
            case 6: {
                return CreatePasswordCredentialController.$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0((CreatePasswordCredentialController)receiver, (CreateCredentialResult)argument);
            }
            case 5: {
                return CreateDigitalCredentialController.$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk((CreateDigitalCredentialController)receiver, (CreateCredentialResult)argument);
            }
            case 4: {
                return CreateDigitalCredentialController.$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus((CreateDigitalCredentialController)receiver, (BaseMessageException)argument);
            }
            // Cases 3, 2 and 1 all unregister an availability callback. They differ only in
            // whether the camera manager is the receiver itself or is taken from a monitor, and in
            // the callback type.
            case 3: {
                ((CameraManager)receiver).unregisterAvailabilityCallback((CameraAvailabilityCallback)argument);
                return instance;
            }
            case 2: {
                final CameraAvailabilityMonitor monitor = (CameraAvailabilityMonitor)receiver;
                final CameraAvailabilityCallback callback = (CameraAvailabilityCallback)argument;
                monitor.cameraManager.unregisterAvailabilityCallback(callback);
                return instance;
            }
            case 1: {
                ((CameraManager)receiver).unregisterAvailabilityCallback((CameraAvailabilityListener)argument);
                return instance;
            }
            case 0: {
                ((MapWrapper)receiver).invoke((CameraSession)argument);
                return instance;
            }
            default: {
                final MultiTypeHolder multiTypeHolder = (MultiTypeHolder)receiver;
                final ResourceRegistry registry = (ResourceRegistry)argument;
                // The executor comes from the holder's value, which must be an ExecutorConfig for
                // this default case.
                Executor executor = ((ExecutorConfig)multiTypeHolder.value).executor;
                // Without a configured executor, a single camera thread is created and handed to the registry
                if (executor == null) {
                    final PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(-3, ThreadFactories.named(ThreadFactories.DEFAULT, "CXCP-Camera-E"));
                    executor = Executors.newFixedThreadPool(1, priorityThreadFactory);
                    // Only an executor created here is registered; a configured executor is
                    // returned without touching the registry.
                    registry.register(ResourceKind.THREAD, new DispatchRunnable3(executor, (byte)13));
                }
                return executor;
            }
        }
    }
}
