/*
 * Acts as one completion callback for several unrelated asynchronous tasks, choosing its behaviour
 * from the type byte set at construction. Each constructor fixes a type and stores its arguments
 * in the three Object slots, and onComplete casts those slots back according to that same type, so
 * a slot's meaning changes from one type to another. The branches queue a network request, open a
 * share chooser, credit purchased items into shared preferences, reset a database change flag,
 * attach database listeners, or drop and cancel a scheduled task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class CourseUploadListener implements OnCompleteListener
{
	/**
	 * Selects the branch in onComplete: 0 to 5 have their own cases, and every other value,
	 * including the 6 set by the registry constructor, falls to the default case.
	 */
	public final byte type;
	/**
	 * payload, context and extra are untyped slots whose contents depend on type; for example
	 * context holds a Context for type 1, the purchase callback for type 2 and a user uid string
	 * for type 0.
	 */
	public final Object payload;
	public final Object context;
	public final Object extra;
	
	/**
	 * Takes the type directly, so it is the only way to build types 4 and 5; the caller must put
	 * in each slot exactly what the matching case casts it to, or onComplete throws a
	 * ClassCastException.
	 */
	public CourseUploadListener(final Object extra, final Context context, final Object id, final byte type) {
		this.type = type;
		this.payload = extra;
		this.context = context;
		this.extra = id;
	}
	
	public CourseUploadListener(final ActionHandler2 handler, final Context context, final AuthUser user, final String id) {
		this.type = 1;
		this.context = context;
		this.extra = user;
		this.payload = id;
	}
	
	public CourseUploadListener(final PackPurchaseCallback callback, final String packageName, final Context context, final PurchaseData purchaseData) {
		this.type = 2;
		this.context = callback;
		this.payload = packageName;
		this.extra = context;
	}
	
	public CourseUploadListener(final ConfigHolder holder, final String guestUid, final String userUid) {
		this.type = 0;
		this.extra = holder;
		this.payload = guestUid;
		this.context = userUid;
	}
	
	public CourseUploadListener(final ProgressLoaderTask task, final WordProgress progress, final String key) {
		this.type = 3;
		this.extra = task;
		this.context = progress;
		this.payload = key;
	}
	
	/**
	 * Pairs a registry key with its future so that completion can remove the entry and cancel the
	 * future.
	 */
	public CourseUploadListener(final ScheduledTaskRegistry registry, final String key, final ScheduledFuture future) {
		this.type = 6;
		this.context = registry;
		this.payload = key;
		this.extra = future;
	}
	
	@Override
	public final void onComplete(final Task task) {
		switch (type) {
			case 0: {
				// Only a successful task triggers the follow-up request; on failure this case does
				// nothing.
				if (task.isSuccessful()) {
					final ConfigHolder holder = (ConfigHolder)this.extra;
					// The request carries this listener, two tagged delegates and the finished
					// task, and the queue is created from the holder's context.
					final EmailVerifyRequest request = new TaskResultRequest(this, new TaggedDelegate3(this, (byte)25), new ChallengeWords(this, (byte)27), task);
					final RequestQueue queue = RequestQueues.createRequestQueue(holder.context);
					request.retryPolicy = new RetrySettings(0);
					queue.add(request);
				}
				
				break;
			}
			case 1: {
				if (task.isSuccessful()) {
					final Context context = (Context)this.context;
					final AuthUser user = (AuthUser)this.extra;
					final Object myCode = user.info.uid;
					final String shortCode = (String)this.payload;
					
					// The user's uid fills the format argument of the share message resource,
					// while the short code from payload goes into the link appended after a
					// newline.
					final Object[] shareMainSubParameters = { myCode };
					
					final String shareText = "https://app.vendor.example/guestpass?code=".concat(shortCode);
					
					try {
						final Intent shareIntent = new Intent("android.intent.action.SEND");
						shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						shareIntent.setType("text/plain");
						
						final String shareStringSubject = context.getResources().getString(R.string.me_gp_sh_su);
						final String extraTextPart1 = context.getResources().getString(R.string.me_gp_sh_me, shareMainSubParameters);
						final String shareExtraText = extraTextPart1 + "\n" + shareText;
						
						shareIntent.putExtra("android.intent.extra.SUBJECT", shareStringSubject);
						shareIntent.putExtra("android.intent.extra.TEXT", shareExtraText);
						
						// Exceptions from the resource lookups or from starting the chooser are
						// caught and dropped, so a failed share shows nothing.
						context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.me_gp_sh_ti)));
					}
					catch (Exception ex) {}
				}
				else {
					Objects.toString(task.getException());
				}
				
				break;
			}
			case 2: {
				// For type 2 the callback sits in context, the Android Context in extra and the
				// pack name in payload.
				final PackPurchaseCallback listener = (PackPurchaseCallback) this.context;
				final Context context2 = (Context) this.extra;
				final String packageName2 = (String) this.payload;
				if (task.isSuccessful()) {
					if ((task.getResult()) != null && ((SnapshotResult) task.getResult()).data != null) {
						((SnapshotResult) task.getResult()).data.toString();
						Logger7.getInstance().error("", ((SnapshotResult) task.getResult()).data.toString());
						
						final HashMap<String, Object> receivedData = (HashMap<String, Object>) ((SnapshotResult) task.getResult()).data;
						// A purchase is accepted only when the result map has a code entry whose
						// string form is empty; a missing key, a null value (which String.valueOf
						// turns into "null") or any other text leads to onError(0).
						if (receivedData.containsKey("code") && (String.valueOf(receivedData.get("code"))).equalsIgnoreCase("")) {
							// Game packs add the two amounts from getGamePackageBounds to the
							// stored hint and ball counters; for example, 3 stored hints and
							// bounds {5, 2} give 8 hints and 2 more balls.
							if (AppUtils.isGamePackage(packageName2)) {
								final int[] hintAndBallAmount = AppUtils.getGamePackageBounds(context2, packageName2);
								final SharedPreferences preferences = AppPreferences.getPreferences(context2);
								if (preferences != null) {
									int hints = preferences.getInt("purchase_hint_inform_1", 0);
									int balls = preferences.getInt("purchase_hint_inform_2", 0);
									hints += hintAndBallAmount[0];
									balls += hintAndBallAmount[1];
									final SharedPreferences.Editor editor = preferences.edit();
									editor.putInt("purchase_hint_inform_1", hints);
									editor.putInt("purchase_hint_inform_2", balls);
									editor.apply();
								}
							}
							else if (packageName2.equalsIgnoreCase("com.fel.flowers.pack1") || packageName2.equalsIgnoreCase("com.fel.flowers.pack2") || packageName2.equalsIgnoreCase("com.fel.flowers.pack3")) {
								// Each of the three flower pack names picks index 0, 1 or 2 of the
								// returned counts, and that count is then added to the stored
								// flower total.
								final int[] flowerAmount = RemoteConfigReader.getHintPackCounts(context2);
								int flowers = 0;
								switch (packageName2) {
									case "com.fel.flowers.pack1": {
										flowers = flowerAmount[0];
										break;
									}
									case "com.fel.flowers.pack2": {
										flowers = flowerAmount[1];
										break;
									}
									case "com.fel.flowers.pack3": {
										flowers = flowerAmount[2];
										break;
									}
								}
								final SharedPreferences preferences2 = AppPreferences.getPreferences(context2);
								if (preferences2 != null) {
									flowers += preferences2.getInt("purchase_flowers_inform_", 0);
									final SharedPreferences.Editor editor2 = preferences2.edit();
									editor2.putInt("purchase_flowers_inform_", flowers);
									editor2.apply();
								}
							}
							// onSuccess fires even when preferences are null and nothing was
							// credited, and also for an accepted pack that matches neither group.
							if (listener != null) {
								listener.onSuccess();
							}
						}
						else if (listener != null) {
							listener.onError(0);
						}
					}
					else {
						// A successful task with no data logs an error but calls neither onSuccess
						// nor onError.
						Logger7.getInstance().error("", "Error getData == null");
					}
				}
				else {
					Objects.toString(task.getException());
					Logger7.getInstance().error("", "getException: " + task.getException());
					if (listener != null) {
						listener.onError(0);
					}
				}
				
				break;
			}
			case 3: {
				final ProgressLoaderTask syncTask = (ProgressLoaderTask) this.extra;
				Objects.toString((task).getException() != null ? (task).getException() : " ");
				// Runs only for a completed task, and sendKey is called at the end whether or not
				// the database update ran.
				if (task.isComplete()) {
					final WordProgress progress = (WordProgress) this.context;
					final int topicId = progress.topicId;
					final int subtopicId = progress.subtopicId;
					// The changed column for this language, topic and subtopic row is reset to 0
					// only on success with user access; otherwise the row's changed value stays as
					// it was.
					if (task.isSuccessful() && AppUtils.hasUserAccess((Context) syncTask.contextRef.get())) {
						final ProgressDatabaseHelper helper = DatabaseProvider.getInstance((Context) syncTask.contextRef.get());
						final StringBuilder builder2 = new StringBuilder("Update progressAbc set changed = 0 where languageID = ");
						QueryBuilder.append(builder2, syncTask.languageId, " and TopicID = ", topicId, " and SubtopicID = ");
						helper.execSql(builder2.append(subtopicId).toString());
					}
					syncTask.sendKey((String) this.payload);
				}
				
				break;
			}
			case 4: {
				final DatabaseFactory dbFactory = (DatabaseFactory) this.payload;
				// Ignores the task outcome and listens on the cc child of the users entry for the
				// uid returned by AppUtils.getUserUid.
				final DatabaseReference dbReference = dbFactory.getReference("").child("users").child(AppUtils.getUserUid((Context) this.context, (AppUser) this.extra));
				final DatabaseReference ccReference = dbReference.child("").child("cc");
				ccReference.addListener(new CallbackAdapter3(this));
				break;
			}
			case 5:
			{
				task.isComplete();
				task.isSuccessful();
				Objects.toString((HashMap) this.payload);
				// On success a MultiTaskHandler2 tagged 5 is attached to the reference stored in
				// extra; a failed task attaches nothing.
				if (task.isSuccessful()) {
					final MultiTaskHandler2 listener2 = new MultiTaskHandler2(this, (byte)5);
					((DatabaseReference)this.extra).child("").addListener(listener2);
				}
				else {
					Objects.toString(task.getException());
				}
				
				break;
			}
			default:
			{
				final ScheduledTaskRegistry registry = (ScheduledTaskRegistry)this.context;
				final String key = (String)this.payload;
				final ScheduledFuture future = (ScheduledFuture)this.extra;
				// The key is removed under the map's own lock so other threads using
				// registry.tasks see a consistent map; then cancel(false) stops the future without
				// interrupting a run already in progress.
				synchronized (registry.tasks) {
					registry.tasks.remove(key);
				}
				future.cancel(false);
				break;
			}
		}
	}
}
