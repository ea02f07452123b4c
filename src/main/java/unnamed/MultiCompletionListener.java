/*
 * Runs one of five task-completion handlers, chosen by kind, from a single OnCompleteListener.
 * Kind 0 follows a review-info request, kind 1 merges auth and app-check token results into call
 * headers and opens a stream, and kind 2 starts a remote call with client headers. Kind 3 sends a
 * note request with a fetched token, and any other kind feeds a Continuation's result into a
 * TaskCompletionSource. The three Object fields hold that handler's inputs, and onComplete casts
 * them to different types for each kind, so constructor callers must pass objects matching the
 * kind.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MultiCompletionListener implements OnCompleteListener
{
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Values other than 0 to 3 all reach the default continuation branch.
     */
    public final byte kind;
    
    public MultiCompletionListener( final Object first, final Object second, final Object third, final byte kind ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final void onComplete( final Task task ) {
        switch ( this.kind ) {
            case 0:
                final ActionDispatcher6 actionDispatcher6 = (ActionDispatcher6)this.first;
                final ReviewManager objectDescriber = (ReviewManager)this.second;
                final BaseActivity baseActivity = (BaseActivity)this.third;
                final RateAppFragment rateAppFragment = (RateAppFragment)actionDispatcher6.payload;
                // On success the review flow is launched and its completion handled by a
                // TaskCompletionListener of kind 2; on failure the store is opened directly and
                // the game screen closed instead.
                if ( task.isSuccessful() ) {
                    final ReviewInfo offerResult = (ReviewInfo)task.getResult();
                    // getClass throws NullPointerException on a null result before launchFlow is
                    // reached.
                    offerResult.getClass();
                    objectDescriber.launchFlow( baseActivity, offerResult ).addOnCompleteListener( new TaskCompletionListener( actionDispatcher6, baseActivity, (byte)2 ) );
                }
                else {
                    RateAppFragment.openStore( baseActivity );
                    rateAppFragment.closeGameScreen();
                }
                return;
            case 1:
                // This branch ignores the task argument and reads the two token tasks held in
                // first and third.
                final Task task2 = (Task)this.first;
                final CredentialsCallback credentialsCallback = (CredentialsCallback)this.second;
                final Task task3 = (Task)this.third;
                // Headers are collected here and merged into the callback's headers only when
                // neither token task fails with an unexpected exception.
                final HeaderMetadata metadata = new HeaderMetadata();
                if ( task2.isSuccessful() ) {
                    final String s = (String)task2.getResult();
                    LogManager.log( 1, "FirestoreCallCredentials", "Successfully fetched auth token." );
                    // A successful fetch that returns null adds no authorization header.
                    if ( s != null ) {
                        metadata.put(HeaderKeys.AUTHORIZATION, "Bearer " + s);
                    }
                }
                else {
                    final Exception exception = task2.getException();
                    // The API-unavailable and no-user cases are logged and the call continues
                    // without that header; any other exception fails the callback and returns
                    // before any stream is created.
                    if ( exception instanceof AuthApiUnavailableException ) {
                        LogManager.log( 1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication." );
                    }
                    else if ( exception instanceof NoUserSignedInException ) {
                        LogManager.log( 1, "FirestoreCallCredentials", "No user signed in, not using authentication." );
                    }
                    else {
                        LogManager.log( 2, "FirestoreCallCredentials", "Failed to get auth token: %s.", exception );
                        credentialsCallback.fail( OperationStatus.FAILED.withCause( exception ) );
                        return;
                    }
                }
                if ( task3.isSuccessful() ) {
                    final String s2 = (String)task3.getResult();
                    // An empty app-check token is treated the same as an absent one.
                    if ( s2 != null && !s2.isEmpty() ) {
                        LogManager.log( 1, "FirestoreCallCredentials", "Successfully fetched AppCheck token." );
                        metadata.put(HeaderKeys.APP_CHECK, s2);
                    }
                }
                else {
                    final Exception exception2 = task3.getException();
                    // Only the API-unavailable case is tolerated here; every other exception,
                    // no-user included, fails the callback.
                    if ( exception2 instanceof AuthApiUnavailableException ) {
                        LogManager.log( 1, "FirestoreCallCredentials", "Firebase AppCheck API not available." );
                    }
                    else {
                        LogManager.log( 2, "FirestoreCallCredentials", "Failed to get AppCheck token: %s.", exception2 );
                        credentialsCallback.fail( OperationStatus.FAILED.withCause( exception2 ) );
                        return;
                    }
                }
                // The callback must not have been applied already, so at most one stream is
                // created for it.
                StateChecks.check( "apply() or fail() already called", !credentialsCallback.applied );
                final HeaderMetadata headers = credentialsCallback.headers;
                headers.merge( metadata );
                final CallContext callContext = (CallContext)credentialsCallback.context;
                // The stream is created with the call's context attached, and the finally block
                // restores the previous context even when newStream throws.
                final CallContext previous = callContext.attach();
                CallStream stream;
                try {
                    stream = ( (StreamTransport)credentialsCallback.transport ).newStream( (MethodInfo)credentialsCallback.method, headers,
                            (CallSettings)credentialsCallback.callSettings, (StreamTracer[])credentialsCallback.tracers );
                }
                finally {
                    callContext.detach( previous );
                }
                // Reached only when newStream returned; an exception from it propagates without
                // finishWith being called.
                credentialsCallback.finishWith( stream );
                return;
            case 2:
                final CallBuilder callBuilder = (CallBuilder)this.first;
                final RemoteCall[] array = (RemoteCall[])this.second;
                final StreamObserver bindFadeListener = (StreamObserver)this.third;
                final CallBuilder callBuilder2 = callBuilder;
                // The started call is kept in array[0] because the StreamStartListener gets the
                // same array and reads the call from it.
                final RemoteCall call = array[0] = (RemoteCall)task.getResult();
                final StreamStartListener streamStartListener = new StreamStartListener(callBuilder2, bindFadeListener, array);
                final HeaderMetadata metadata2 = new HeaderMetadata();
                metadata2.put(CallBuilder.CLIENT_HEADER, CallBuilder.CLIENT_VERSION + " fire/27.2.0 grpc/");
                // The database id fills both the database header and the request-params header.
                metadata2.put(CallBuilder.DATABASE_HEADER, callBuilder2.databaseId);
                metadata2.put(CallBuilder.REQUEST_PARAMS_HEADER, callBuilder2.databaseId);
                if ( callBuilder2.optional != null ) {
                    final ComponentProvider userAgent = callBuilder2.optional.userAgent;
                    final ComponentProvider heartbeat = callBuilder2.optional.heartbeat;
                    // Heartbeat and user-agent headers are added only when both providers yield
                    // non-null values; otherwise neither is sent.
                    if (heartbeat.get() != null && userAgent.get() != null) {
                        final byte heartbeatCode = (byte) ((HeartbeatController) heartbeat.get()).getHeartbeatCode();
                        // A heartbeat code of 0 omits the header; a code of 2 is sent as the
                        // string "2".
                        if (heartbeatCode != 0) {
                            metadata2.put(OptionalHeaders.HEARTBEAT_HEADER, Integer.toString(heartbeatCode));
                        }
                        metadata2.put(OptionalHeaders.USER_AGENT_HEADER, ((UserAgentProvider) userAgent.get()).getUserAgent());
                        if (callBuilder2.optional.appIdentity != null) {
                            final String appId = callBuilder2.optional.appIdentity.appId;
                            // An empty app id adds no header.
                            if (appId.length() != 0) {
                                metadata2.put(OptionalHeaders.APP_ID_HEADER, appId);
                            }
                        }
                    }
                }
                call.start(streamStartListener, metadata2);
                ((TimeArgs)bindFadeListener.timeArgs).enqueue( new ResetRunnable2( bindFadeListener, (byte)2 ) );
                // The call is started with its listener and headers, and the reset runnable is
                // queued, before one message is requested.
                array[0].request( 1 );
                return;
            case 3:
                final CancelFlowFragment fragment = (CancelFlowFragment)this.first;
                final String note = (String)this.second;
                final Context context = (Context)this.third;
                // The note is sent only when the task succeeded and both the result and its token
                // are non-null; otherwise, if the note equals the fragment's last saved payload,
                // that payload is reset to an empty string.
                if ( task.isSuccessful() && task.getResult() != null && ( (TokenResult)task.getResult() ).token != null ) {
                    final String token = ( (TokenResult)task.getResult() ).token;
                    final BaseRequest request = new NoteRequest( new ResponseHandler( (byte)27 ), new RequestErrorHandler( fragment, note, (byte)3 ), note, token );
                    final RequestQueue dispatcher = RequestQueues.getInstance( context );
                    request.retryPolicy = new RequestRetryPolicy( 2500 );
                    dispatcher.add( request );
                }
                else if ( note.equals( fragment.lastSavedPayload ) ) {
                    fragment.lastSavedPayload = "";
                }
                return;
            default:
                final ReleasableTask releasableTask = (ReleasableTask)this.first;
                final Continuation continuation = (Continuation)this.second;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.third;
                Object then;
                try {
                    // Runs the continuation on the completed task; a RuntimeExecutionException is
                    // unwrapped to its cause when that cause is an Exception, and any other
                    // exception is set as it is.
                    then = continuation.then( releasableTask );
                }
                catch ( RuntimeExecutionException ex2 ) {
                    if ( ex2.getCause() instanceof Exception ) {
                        taskCompletionSource.setException( (Exception)ex2.getCause() );
                        return;
                    }
                    taskCompletionSource.setException(  ex2 );
                    return;
                }
                catch ( Exception exception3 ) {
                    taskCompletionSource.setException(  exception3);
                    return;
                }
                // setResult is skipped when the source is already complete, since setting a second
                // outcome on a TaskCompletionSource throws IllegalStateException.
                if (!taskCompletionSource.getTask().isComplete()) {
                    taskCompletionSource.setResult(then);
                }
        }
    }
}
