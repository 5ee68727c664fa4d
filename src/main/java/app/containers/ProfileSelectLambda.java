/*
 * Coroutine body that passes a profile and an auth state to the view model's ContainerStateManager
 * through updateProfile. Both values are captured at construction and checked for null when the
 * body runs, so a null value throws before the manager is touched. It never suspends and returns
 * Unit.
 */
package app.containers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;

public final class ProfileSelectLambda extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ContainersViewModel this$0;
  public final Profile $currentProfile;
  public final AuthState $authState;

  public ProfileSelectLambda(ContainersViewModel containersViewModel, Profile profile, AuthState authState, Continuation continuation) {
    super(2, continuation);
    this.this$0 = containersViewModel;
    this.$currentProfile = profile;
    this.$authState = authState;
  }

  /**
   * Creates a fresh instance per launch over the same view model, profile and auth state; invoke
   * runs that copy with Unit as the resume value.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ProfileSelectLambda(this.this$0, this.$currentProfile, this.$authState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ProfileSelectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in as the resume value is rethrown here, before any update happens.
    ResultKt.throwOnFailure(obj);
    ContainersViewModel containersViewModel = this.this$0;
    Profile currentProfile = this.$currentProfile;
    Intrinsics.checkNotNullParameter(currentProfile, "currentProfile");
    AuthState authState = this.$authState;
    Intrinsics.checkNotNullParameter(authState, "authState");
    containersViewModel.stateManager.updateProfile(currentProfile, authState);
    return Unit.INSTANCE;
  }
}
