/*
 * Coroutine body that reads the current ModuleViewState from a Compose State. When its errorType
 * is non-null, it passes that ErrorDescriptor to the stored callback; when errorType is null, it
 * returns without calling anything. It never suspends and always returns Unit.
 */
package app.containers;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.error.ErrorDescriptor;

public final class ContainersScrollLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Function1 onFocusedItem;

  public final State scrollState;

  public ContainersScrollLambda(Function1 focusedItem, State state, Continuation continuation) {
    super(2, continuation);
    this.onFocusedItem = focusedItem;
    this.scrollState = state;
  }

  /**
   * create copies the captured callback and state into a new instance, and invoke runs that copy,
   * so each launch starts from a fresh continuation.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ContainersScrollLambda(this.onFocusedItem, this.scrollState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ContainersScrollLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // The State is read once when the body runs, so this run does not see later changes to it.
    ErrorDescriptor errorType = ((ModuleViewState) this.scrollState.getValue()).errorType;
    if (errorType != null) {
      this.onFocusedItem.invoke(errorType);
    }
    return Unit.INSTANCE;
  }
}
