package unnamed;

/**
 * Callbacks of the store and review screens that the code made under the coroutine context's name
 * (`new ExecutionContext(target, data, kind)`). Kind 2: the unsubscribe confirmation of a course pack
 * (target the store's CallbackDelegate3, data the CoursePack); its confirm button runs it. Kind 0: the
 * review list's click target (fragment, adapter); kind 1: the cloud sync listener (CloudSyncHelper,
 * MainActivity); their listener types are not written yet, so they do nothing here.
 */
public final class StoreActionCallback implements Runnable {
    public final Object target;
    public final Object data;
    public final byte kind;

    public StoreActionCallback(Object target, Object data, byte kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            StoreCoursesTab tab = ((StoreUpdateRunnable) ((CallbackDelegate3) target).target).storeFragment;
            tab.sendSubscriptionAction(((CoursePack) data).languageId, "unsubscribe");
        }
    }
}
