/*
 * Suspend lambda of arity two that awaits b.c(c, this) once and then returns Unit. invoke casts
 * its first argument to CoroutineScope, builds a fresh copy through create and runs invokeSuspend
 * with a successful Unit result. Label a_2 moves from 0 to 1 before the call, so a resume after
 * suspension enters case 1, rethrows any failure and finishes; any other label throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package c0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class v0_2(
    val b: s0_2,
    val c: Float,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var a_2 = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return v0_2(
            b,
            c,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as v0_2).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (a_2) {
            0 -> {
                result.throwOnFailure()
                a_2 = 1
                if (b.c(c, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
