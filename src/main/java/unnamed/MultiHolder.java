/*
 * Holds three untyped slots whose meaning depends on the role an instance plays: component
 * factory, network-failure handler, event dispatcher for a client, AES-SIV or HMAC key builder, or
 * installation-creation call. Each method casts the slots to the types its role expects, so the
 * slots must be filled in that role's layout. The event methods all funnel into dispatch, which
 * wraps the event and hands a FetchTask to BackgroundExecutor. readFully is a standalone stream
 * helper that uses no slots.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Headers;

public final class MultiHolder implements ResourceFactory, ParamDropListener, Validatable {
    /**
     * Slot contents vary by role: for key building, first is the parameters, second the key
     * material and third the optional ID requirement; for failure handling, first is the remote
     * IP, second the address list and third the client.
     */
    public Object first;
    public Object second;
    public Object third;

    public MultiHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores its arguments out of parameter order because onFailure reads the remote IP, address
     * list and client from first, second and third.
     */
    public MultiHolder(NetworkRequestClient client, String remoteIp, ArrayList ipSet) {
        this.first = remoteIp;
        this.second = ipSet;
        this.third = client;
    }

    public MultiHolder() {
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Leaves every slot null; recordLoadTime uses such an instance as a plain record, setting
     * first to a duration and second to an error kind.
     */
    public MultiHolder(int marker) {}

    @Override
    public final Object create() {
        // First and second must both be ResourceFactory instances, and third a LazyValue whose
        // value is a ContextHolder; any other layout fails at the cast.
        Object settings = ((ResourceFactory) this.first).create();
        ComponentRegistry registry = (ComponentRegistry) ((ResourceFactory) this.second).create();
        Context context = ((ContextHolder) ((LazyValue) this.third).get()).context;
        return new ProvidedComponent((ComponentSettings) settings, registry, context);
    }

    /**
     * Reads the whole stream and closes it; returns null when reading or closing fails.
     */
    public static final byte[] readFully(InputStream stream) {
        // Copies 1024 bytes at a time until read returns -1, so the whole stream ends up in
        // memory.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = stream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failure while reading discards the bytes read so far.
            LogGate.isLoggable(5);
            return null;
        } finally {
            // Because this return sits in finally, a failure to close discards even a complete
            // read and yields null.
            try {
                stream.close();
            } catch (IOException e) {
                LogGate.isLoggable(5);
                return null;
            }
        }
        return output.toByteArray();
    }

    @Override
    public final void onFailure(String url, int statusCode, IOException exception, byte[] responseBody, Map headers) {
        String remoteIp = (String) this.first;
        ArrayList ipSet = (ArrayList) this.second;
        NetworkRequestClient client = (NetworkRequestClient) this.third;
        // Forwards to the client with true as the leading flag, adding the remote IP and address
        // list held in the first two slots.
        client.handleResponse(true, statusCode, exception, responseBody, remoteIp, ipSet, headers);
    }

    public final void dispatch(ServiceContainer event, EventType eventType) {
        ComponentContainer info = new ComponentContainer();
        // Wraps the event as the payload of a thick-client container, which becomes the pending
        // request handed to FetchTask.
        info.clientType = ModelClientType.TYPE_THICK;
        info.payload = new EventPayload(event);
        PendingRequestHolder clientEvent = new PendingRequestHolder(info);

        Client outer = (Client) this.first;
        Task versionTask = outer.versionTask;
        // Task.isSuccessful is false while the task is still pending as well as after it fails, so
        // the registry lookup by library name covers both cases.
        String version = versionTask.isSuccessful()
                ? (String) versionTask.getResult()
                : VersionRegistry.INSTANCE.versionOf(outer.libraryName);
        FetchTask task = new FetchTask(outer, clientEvent, eventType, version, (byte) 24, false);

        BackgroundExecutor.INSTANCE.execute(task);
    }

    public final void dispatchWithReason(ErrorCode reason, EventType eventType) {
        ServiceContainer container = new ServiceContainer(0);
        // The third slot must hold the ResolvedPair that tags the event; otherwise the container
        // carries only the error code.
        container.resolvedPair = (ResolvedPair) this.third;
        container.errorCode = reason;
        dispatch(container, eventType);
    }

    public final File resourceFile(String id) {
        // getDir with mode 0 opens or creates a private app directory for the name
        // google_tagmanager; for id "abc" the file is resource_abc inside it.
        File dir = ((Context) this.first).getDir("google_tagmanager", 0);
        return new File(dir, "resource_" + id);
    }

    public final SivKey buildAesSivKey() {
        SivParameters parameters = (SivParameters) this.first;
        if (parameters != null) {
            MultiCallbackHolder secretKeyAccess = (MultiCallbackHolder) this.second;
            if (secretKeyAccess != null) {
                int keySize = parameters.keySizeBytes;
                ByteStrings bytes = (ByteStrings) secretKeyAccess.target;
                // The length of the key material must equal the size the parameters declare; for
                // example, 32-byte parameters with 64 bytes of material log a mismatch and return
                // null.
                if (keySize != bytes.data.length) {
                    ErrorLogger.log("Key size mismatch");
                    return null;
                }
                Integer idRequirement = (Integer) this.third;
                // The ID requirement must match the parameters: when isDeferred is true the third
                // slot must be non-null, and when it is false the slot must be null; either
                // mismatch is logged and falls through to return null.
                if (parameters.isDeferred() && idRequirement == null) {
                    ErrorLogger.log("Cannot create key without ID requirement with parameters with ID requirement");
                } else if (!((SivParameters) this.first).isDeferred() && idRequirement != null) {
                    ErrorLogger.log("Cannot create key with ID requirement with parameters without ID requirement");
                } else {
                    ByteStrings idRequirementInt;
                    OutputPrefixTypeProto variant = ((SivParameters) this.first).variant;
                    // The prefix follows the variant: empty for NO_PREFIX, the legacy form for
                    // CRUNCHY and the Tink form for TINK; any other variant is logged and the
                    // method returns null.
                    if (variant == OutputPrefixTypeProto.NO_PREFIX) {
                        idRequirementInt = OutputPrefixes.EMPTY;
                    } else if (variant == OutputPrefixTypeProto.CRUNCHY) {
                        idRequirementInt = OutputPrefixes.legacyPrefix(idRequirement);
                    } else if (variant == OutputPrefixTypeProto.TINK) {
                        idRequirementInt = OutputPrefixes.tinkPrefix(idRequirement);
                    } else {
                        Logger2.warn("Unknown AesSivParameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    return new SivKey((SivParameters) this.first, (MultiCallbackHolder) this.second, idRequirementInt, (Integer) this.third);
                }
                return null;
            }
        }
        // Reached when the parameters or the key material is null; this case goes through
        // StateChecks, not the error logger used for the other failures.
        StateChecks.failState("Cannot build without parameters and/or key material");
        return null;
    }

    public final MacKey buildHmacKey() {
        MacParameters parameters = (MacParameters) this.first;
        if (parameters != null) {
            MultiCallbackHolder secretKeyAccess = (MultiCallbackHolder) this.second;
            if (secretKeyAccess != null) {
                int keySize = parameters.keySize;
                ByteStrings bytes = (ByteStrings) secretKeyAccess.target;
                if (keySize != bytes.data.length) {
                    ErrorLogger.log("Key size mismatch");
                    return null;
                }
                Integer idRequirement = (Integer) this.third;
                if (parameters.hasIdRequirement() && idRequirement == null) {
                    ErrorLogger.log("Cannot create key without ID requirement with parameters with ID requirement");
                } else if (!((MacParameters) this.first).hasIdRequirement() && idRequirement != null) {
                    ErrorLogger.log("Cannot create key with ID requirement with parameters without ID requirement");
                } else {
                    PrefixType prefix = ((MacParameters) this.first).variant;
                    ByteStrings idRequirementInt;
                    if (prefix == PrefixType.NO_PREFIX) {
                        idRequirementInt = OutputPrefixes.EMPTY;
                    } else if (prefix == PrefixType.LEGACY || prefix == PrefixType.CRUNCHY) {
                        idRequirementInt = OutputPrefixes.legacyPrefix(idRequirement);
                    } else if (prefix == PrefixType.TINK) {
                        idRequirementInt = OutputPrefixes.tinkPrefix(idRequirement);
                    } else {
                        Logger2.warn("Unknown HmacParameters.Variant: ".concat(String.valueOf(prefix)));
                        return null;
                    }
                    return new MacKey((MacParameters) this.first, (MultiCallbackHolder) this.second, idRequirementInt, (Integer) this.third);
                }
                return null;
            }
        }
        ErrorLogger.log("Cannot build without parameters and/or key material");
        return null;
    }

    public final void recordLoadTime(long startMs, Exception error) {
        // Measured on the elapsed-realtime clock, so startMs must also come from
        // SystemClock.elapsedRealtime and not from wall-clock time.
        long durationMs = SystemClock.elapsedRealtime() - startMs;
        int hash = MetricsConfig.level;
        Callback2.prepare();
        Callback2.prepare();
        int status = NoopCloseable.NONE;
        MultiHolder auaVar = new MultiHolder(0);
        // Masking with Long.MAX_VALUE clears the sign bit, so the stored duration is never
        // negative; a duration of 250 stays 250.
        auaVar.first = durationMs & Long.MAX_VALUE;
        // Any error is recorded here only as UNKNOWN_ERROR; a specific code is added below when
        // the error's cause is an ErrorCodeException.
        if (error != null) {
            auaVar.second = LoadErrorKind.UNKNOWN_ERROR;
        }
        LoadEvent jeaVar = new LoadEvent(auaVar);
        ServiceContainer tlsExporter = new ServiceContainer(0);
        tlsExporter.resolvedPair = (ResolvedPair) this.third;
        tlsExporter.loadStats = jeaVar;
        if (error != null && error.getCause() instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException = (ErrorCodeException) error.getCause();
            tlsExporter.errorDetail = errorCodeException.errorCode;
        }
        dispatch(tlsExporter, EventType.ON_DEVICE_TRANSLATOR_LOAD);
    }

    @Override
    public final boolean validate() {
        InstallationsRestClient restClient = (InstallationsRestClient) this.first;
        InstallationId fid = (InstallationId) this.second;
        CallMetrics logBuilder = (CallMetrics) this.third;

        AddressCursor errorMetadataBuilder = logBuilder.errorSink;
        CallbackAdapter diagnosticPublisher = restClient.diagnostics;
        ApiCredentials apiKey = restClient.credentials;
        // The API key from the rest client's credentials authenticates the request through the
        // x-goog-api-key header.
        Headers headers = new Headers.Builder().add("x-goog-api-key", apiKey.key).build();
        String inputString = "{fid: '" + fid.value + "', appId: 'YOUR_APP_ID', authVersion: 'FIS_v2', sdkVersion: 'o:a:mlkit:1.0.0'}";
        String url = "https://firebaseinstallations.googleapis.com/v1/projects/YOUR_PROJECT_NUMBER/installations";
        // Captured before the request, so the token's expiry counts from send time rather than
        // from when the response arrives.
        long currentTimeMillis = System.currentTimeMillis();
        CallMetrics callMetrics = new CallMetrics();
        callMetrics.start();
        String response = restClient.post(headers, url, inputString, logBuilder, callMetrics);
        callMetrics.stop();
        boolean success = false;
        try {
            // A null response returns false without setting an error code here, but the finally
            // block still uploads the metrics.
            if (response != null) {
                JsonObjectNode json;
                try {
                    json = JsonParsers.parseString(response).asObject();
                } catch (IllegalStateException | NullPointerException | WrappedException e3) {
                    Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <" + url + ">", e3);
                    RpcErrorCode errorCode2 = RpcErrorCode.RPC_RETURNED_MALFORMED_RESULT;
                    callMetrics.setError(errorCode2);
                    errorMetadataBuilder.append2(errorCode2);
                    return success;
                }
                try {
                    json.member("name").asString();
                    InstallationId fisInfo = new InstallationId(json.member("fid").asString());
                    String refreshToken = json.member("refreshToken").asString();
                    JsonObjectNode authTokenJson = (JsonObjectNode) json.members.get("authToken");
                    String rawAuthToken = authTokenJson.member("token").asString();
                    // expiresIn is a number of seconds with a trailing s; for "3600s" the s is
                    // stripped and 3600 becomes 3,600,000 ms, which is added to the send time.
                    long expiresAt = Long.parseLong(authTokenJson.member("expiresIn").asString().replaceFirst("s$", "")) * 1000L
                            + currentTimeMillis;
                    String.valueOf(authTokenJson);
                    // On success the new token is stored on the rest client for later use.
                    restClient.cachedResponse = new InstallationToken(fisInfo, refreshToken, rawAuthToken, expiresAt);
                    success = true;
                } catch (IllegalStateException | NullPointerException | ClassCastException e2) {
                    // The response body carries tokens, so it is not logged.
                    Log.e("MLKitFbInstsRestClient", "Error traversing JSON object returned from url <" + url + ">", e2);
                    // Missing or wrongly typed fields count as an invalid result, which is
                    // reported apart from the malformed-parse case above.
                    RpcErrorCode errorCode = RpcErrorCode.RPC_RETURNED_INVALID_RESULT;
                    callMetrics.setError(errorCode);
                    errorMetadataBuilder.append2(errorCode);
                }
            }
        } finally {
            // Runs on every exit, including the early return after a parse failure, so each
            // attempt reports one metrics event.
            diagnosticPublisher.uploadMlkitData(EventType.INSTALLATION_ID_FIS_CREATE_INSTALLATION, callMetrics);
        }
        return success;
    }
}
