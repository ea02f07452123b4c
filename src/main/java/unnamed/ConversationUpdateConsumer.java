/*
 * A Consumer whose behaviour depends on which constructor built it. Mode 0 copies an InputBoxState
 * onto an InputBox: hint, enabled flag and input type, and it clears the attachments indicator
 * click listener. Mode 1 forwards a value to the wrapped consumer only while the PendingEvent's
 * pending flag is true, and resets the flag so later values are dropped.
 */
package unnamed;

import com.norvotix.languages.R;

import java.util.concurrent.atomic.AtomicBoolean;

import zendesk.classic.messaging.ui.InputBox;

/**
 * Applies input box state updates, or forwards a value once to another consumer.
 */
public final class ConversationUpdateConsumer implements Consumer {
    public final byte mode;
    public final Object owner;
    public final Object target;

    public ConversationUpdateConsumer(InputBoxBinder widgetAdapter, InputBox inputBox, DimensionProvider dimensionProvider) {
        mode = 0;
        owner = widgetAdapter;
        target = inputBox;
    }

    public ConversationUpdateConsumer(PendingEvent exclusivity, Consumer consumer) {
        mode = 1;
        owner = exclusivity;
        target = consumer;
    }

    @Override
    public void accept(Object obj) {
        byte mode = this.mode;
        Object t = target;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                InputBoxState value = (InputBoxState) obj;
                InputBoxBinder t0 = (InputBoxBinder) owner;
                InputBox t10 = (InputBox) t;
                t0.getClass();
                // A null state leaves the input box as it is.
                if (value != null) {
                    String sendButtonContentDescription = value.hint;
                    // When TextChecks.hasLength rejects the state's hint, the
                    // zui_hint_type_message string from the binder's context is shown instead.
                    String originalHint = !TextChecks.hasLength(sendButtonContentDescription) ? t0.context.getString(R.string.zui_hint_type_message) : sendButtonContentDescription;
                    t10.setHint(originalHint);
                    t10.setEnabled(value.enabled);
                    t10.setInputType(value.inputType);
                    t10.setAttachmentsIndicatorClickListener(null);
                }
                return;
            }
            default: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) ((PendingEvent) owner).pending;
                boolean expectedValue = true;
                // compareAndSet(true, false) lets only one call through each time the flag is set,
                // even when callers run on different threads.
                if (!atomicBoolean.compareAndSet(expectedValue, false)) {
                    return;
                }
                ((Consumer) t).accept(obj);
                return;
            }
        }
    }
}
