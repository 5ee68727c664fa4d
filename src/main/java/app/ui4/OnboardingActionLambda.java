/*
 * Click action with no arguments that calls startOnboarding on the view model and then runs one
 * stored callback, returning Unit. index selects a switch branch, but every branch performs the
 * same two calls on the same fields. This includes the default branch, reached for values above 2
 * or below 0. The branches differ only in the name used in the null-check message.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.feature.onboarding.OnboardingViewModel;

public final class OnboardingActionLambda implements Function0 {

  public final int index;
  public final OnboardingViewModel $viewModel;
  /**
   * The single callback run by every branch, whatever index this instance was built with.
   */
  public final Function0 $onRegisterClicked;

  public OnboardingActionLambda(
      OnboardingViewModel onboardingViewModel, Function0 action, int i) {
    this.index = i;
    this.$viewModel = onboardingViewModel;
    this.$onRegisterClicked = action;
  }

  @Override
  public final Object invoke() {
    Unit successResult2 = Unit.INSTANCE;
    switch (this.index) {
      case 0:
        OnboardingViewModel viewModel = this.$viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Function0 onRegisterClicked = this.$onRegisterClicked;
        Intrinsics.checkNotNullParameter(onRegisterClicked, "$onRegisterClicked");
        // The view model call always happens before the callback. A null view model or callback
        // throws before either call runs.
        viewModel.startOnboarding();
        onRegisterClicked.invoke();
        return successResult2;
      case 1:
        OnboardingViewModel viewModel2 = this.$viewModel;
        Intrinsics.checkNotNullParameter(viewModel2, "$viewModel");
        Function0 onLoginClicked = this.$onRegisterClicked;
        Intrinsics.checkNotNullParameter(onLoginClicked, "$onLoginClicked");
        viewModel2.startOnboarding();
        onLoginClicked.invoke();
        return successResult2;
      case 2:
        OnboardingViewModel viewModel3 = this.$viewModel;
        Intrinsics.checkNotNullParameter(viewModel3, "$viewModel");
        Function0 onCloseClicked = this.$onRegisterClicked;
        Intrinsics.checkNotNullParameter(onCloseClicked, "$onCloseClicked");
        viewModel3.startOnboarding();
        onCloseClicked.invoke();
        return successResult2;
      default:
        OnboardingViewModel viewModel4 = this.$viewModel;
        Intrinsics.checkNotNullParameter(viewModel4, "$viewModel");
        Function0 onCloseClicked2 = this.$onRegisterClicked;
        Intrinsics.checkNotNullParameter(onCloseClicked2, "$onCloseClicked");
        viewModel4.startOnboarding();
        onCloseClicked2.invoke();
        return successResult2;
    }
  }
}
