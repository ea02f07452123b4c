// Stand-in for the renamed iterator of a sequence builder (Kotlin's SequenceBuilderIterator): each hasNext resumes the
// builder until it yields the next value or ends; the iterator is also the builder's completion.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SequenceIterator implements Iterator, Continuation2 {
    public Object nextStep;
    public Object nextValue;
    public boolean hasValue;
    public boolean done;

    // Called by the builder: keeps the value and where to continue, and suspends the builder.
    public Object yield(Object value, Object continuation) {
        nextValue = value;
        hasValue = true;
        nextStep = continuation;
        return CoroutineSignals.COROUTINE_SUSPENDED;
    }

    @Override
    public boolean hasNext() {
        while (!hasValue && !done) {
            Object step = nextStep;
            nextStep = null;
            if (!(step instanceof Continuation2)) {
                done = true;
                break;
            }
            ((Continuation2) step).resumeWith(KotlinUnit.INSTANCE);
        }
        return hasValue;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        hasValue = false;
        Object v = nextValue;
        nextValue = null;
        return v;
    }

    @Override
    public TaskContext getContext() {
        return null;
    }

    // The builder has finished.
    @Override
    public void resumeWith(Object result) {
        done = true;
    }
}
