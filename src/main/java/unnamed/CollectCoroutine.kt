/*
 * A two-argument suspend lambda whose first step builds an Emission from the captured owner, flow,
 * key and flag plus the scope given to invoke, and runs it through ScopeRunner. create copies the
 * captured values into a new instance for each call and stores the scope, which invokeSuspend
 * reads once and then clears.
 */
package unnamed

class CollectCoroutine : CompletionLambda, ProxyManager {
    var started = false
    var scope: Any? = null
    val owner: SessionController
    val flow: StateError
    val key: Any?
    val flag: Boolean

    constructor(jo: SessionController, my: StateError, o: Any?, z: Boolean, c: Continuation2<*>?) : super(2, c) {
        this.owner = jo
        this.flow = my
        this.key = o
        this.flag = z
    }

    override fun create(b: Any?, gb: Continuation2<*>?): Continuation2<*> {
        val io = CollectCoroutine(owner, flow, key, flag, gb)
        io.scope = b
        return io
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as EmitScope, o1 as Continuation2<*>?) as CollectCoroutine).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val b = this.scope as EmitScope?
        if (this.started) {
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            val ho = Emission(this.flow, this.owner, b, this.key, this.flag, null)
            this.scope = null
            this.started = true
            val o1 = ScopeRunner.run(ho, this)
            val nc = SuspendMarker.COROUTINE_SUSPENDED
            if (o1 === nc) {
                return nc
            }
        }
        return KotlinUnit.INSTANCE
    }
}
