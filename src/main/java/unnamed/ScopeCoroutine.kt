/*
 * A three-argument suspend lambda with two behaviours chosen by kind. Kind 0 runs cleanup on a
 * captured SessionController. Kind 1 runs a ProducerBody inside the scope of the Producer passed
 * as the first argument. Each invoke creates a fresh instance and starts it, and started separates
 * the first step from a resume.
 */
package unnamed

class ScopeCoroutine : CompletionLambda, Invocable3 {
    var started = false
    val kind: Byte
    var target: Any? = null

    constructor(i: Int, c1: Continuation2<*>?): super(i, c1) {
        this.kind = 1
    }

    constructor(owner: SessionController, c1: Continuation2<*>?): super(3, c1) {
        this.kind = 0
        target = owner
    }

    override fun invoke(o: Any?, o2: Any?, c1: Any?): Any? {
        return when (this.kind.toInt()) {
            0 -> {
                // Only the continuation argument is used here; the other two are ignored.
                ScopeCoroutine(this.target as SessionController, c1 as Continuation2<*>?).invokeSuspend(KotlinUnit.INSTANCE)
            }
            else -> {
                val lifecycleOwner = o as Producer
                val jn = ScopeCoroutine(3, c1 as Continuation2<*>?)
                jn.target = lifecycleOwner
                jn.invokeSuspend(KotlinUnit.INSTANCE)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (this.kind.toInt()) {
            0 -> {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val c = target as SessionController
                    started = true
                    if (c.cleanup(this) === suspended) {
                        return suspended
                    }
                }
                KotlinUnit.INSTANCE
            }
            else -> {
                val c = target as Producer?
                if (started) {
                    ResultKt.throwOnFailure(o)
                    return o
                }
                ResultKt.throwOnFailure(o)
                // The producer reference is cleared before the body runs; a later resume returns
                // the body's value.
                target = null
                started = true
                // A closed producer skips the body and is reported through Logger2.fail, giving
                // null.
                if (!c!!.closed.get()) {
                    return ScopeContexts.runIn(c.scope, ProducerBody(c, null), this)
                }
                Logger2.fail("This scope has already been closed.")
                null
            }
        }
    }
}
