/*
 * One object holding a tag string and a type byte serves four roles. As a Tokenizer it builds a
 * match iterator for the tag. As a BooleanCallback2 it logs a payload parsed from the tag when it
 * is called with true. As an ObjectFilter it matches lifecycle events by tag. As a task
 * Continuation its result depends on the type: type 1 checks that the task's string result ends
 * with the tag, and any other type pairs the result with the tag. The type is read only in then.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

public final class TagMatcher implements BooleanCallback2, Continuation, ObjectFilter, Tokenizer {
    public final byte type;
    public final String tag;

    public TagMatcher(String str, byte b) {
        this.type = b;
        this.tag = str;
    }

    /**
     * The holder is not stored, and type 2 sends then into its default branch.
     */
    public TagMatcher(AnalyticsHolder2 holder, String str) {
        this.type = 2;
        this.tag = str;
    }

    @Override // unnamed.Tokenizer
    public final Iterator iterator(MatcherInput matcherInput, CharSequence charSequence) {
        return new BaseMatchIterator(matcherInput, charSequence, this.tag, (byte) 1);
    }

    @Override // unnamed.BooleanCallback2
    public final void onComplete(boolean z) {
        // A false result, a payload without both key and value, or any parse or write exception
        // leaves nothing logged.
        String str = this.tag;
        if (z) {
            try {
                TagPayload payload = new TagPayload(str);
                if (payload.key != null && payload.value != null) {
                    Logs.write(payload.tag, payload.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override // unnamed.ObjectFilter
    public final boolean test(Object obj) {
        LifecycleEvent event = (LifecycleEvent) obj;
        String str = this.tag;
        // The special "ON_FOREGROUND" tag matches any foreground event. Other tags match an
        // entry's name or its source's name.
        if (str.equals("ON_FOREGROUND") && event.isForeground()) {
            return true;
        }
        for (TagEntry tagEntry : (Iterable<TagEntry>) event.getTags()) {
            if (tagEntry.getName().toString().equals(str) || tagEntry.getSource().getName().equals(str)) {
                HeadlessLogChecks.isDebugLoggable();
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws ExecutionException {
        String str = this.tag;
        switch (this.type) {
            case 1:
                // The returned id must end with the expected tag
                if (task.isSuccessful()) {
                    String str2 = (String) task.getResult();
                    if (!TextUtils.isEmpty(str2) && str2.endsWith(str)) {
                        return str;
                    }
                    throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
                }
                throw new ExecutionException(task.getException());
            default:
                // This branch returns a Task, not a plain value: a completed Task holding the pair
                // (result, tag), or a failed Task carrying the exception that
                // AnalyticsHolder2.exceptionOf takes from the task.
                if (task.isSuccessful()) {
                    return Tasks.forResult(new Pair<>((String) task.getResult(), str));
                }
                return Tasks.forException(AnalyticsHolder2.exceptionOf(task));
        }
    }
}
