/*
 * Function of one argument whose behaviour is chosen by the index given at construction. Most
 * branches null-check a Modifier receiver and return a new Modifier from d_2 calls with fixed
 * numbers. One branch sets the name of an EventBuilder, and two take an Integer and return Unit.
 * Each branch casts the receiver to the type it expects, so a receiver of the wrong type throws
 * ClassCastException.
 */
package app.ui4;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.feature.player.brightcove.PlayerActivity;

import app.cast2.TrackSelectorView;

import app.analytics2.EventBuilder;

public final class ConditionalModifierLambda implements Function1 {

  /**
   * Values 0 to 28 each have their own case; any other value, negative ones included, runs the
   * default.
   */
  public final int index;

  public ConditionalModifierLambda(
      int i) {
    this.index = i;
  }

  @Override
  public final Object invoke(Object receiver) {
    Unit successResult2 = Unit.INSTANCE;
    switch (this.index) {
      // Cases 0, 2, 9 and 13 call d_2.l with 343, cases 7 and 11 call it with 400, and case 18
      // calls it with 471. Cases 1, 3, 8, 10, 12, 14 and 19 call d_2.f.
      case 0:
        Modifier conditional = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        return d_2.l(conditional, 343);
      case 1:
        Modifier conditional2 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional2, "$this$conditional");
        return d_2.f(conditional2);
      case 2:
        Modifier conditional3 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional3, "$this$conditional");
        return d_2.l(conditional3, 343);
      case 3:
        Modifier conditional4 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional4, "$this$conditional");
        return d_2.f(conditional4);
      // The only branch that changes its receiver instead of returning a new value. It sets
      // track.name to "subtitles.click" and returns Unit, and a null EventBuilder throws at the
      // check first.
      case 4:
        EventBuilder track = (EventBuilder) receiver;
        int i = PlayerActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(track, "$this$track");
        track.name = "subtitles.click";
        return successResult2;
      // Cases 5 and 6 unbox the Integer receiver, so a null receiver throws NullPointerException.
      // They read TrackSelectorView.INITIAL_STATE and return Unit whatever the number is.
      case 5:
        ((Integer) receiver).intValue();
        int i2 = TrackSelectorView.INITIAL_STATE;
        return successResult2;
      case 6:
        ((Integer) receiver).intValue();
        int i3 = TrackSelectorView.INITIAL_STATE;
        return successResult2;
      case 7:
        Modifier conditional5 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional5, "$this$conditional");
        return d_2.l(conditional5, 400);
      case 8:
        Modifier conditional6 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional6, "$this$conditional");
        return d_2.f(conditional6);
      case 9:
        Modifier conditional7 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional7, "$this$conditional");
        return d_2.l(conditional7, 343);
      case 10:
        Modifier conditional8 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional8, "$this$conditional");
        return d_2.f(conditional8);
      case 11:
        Modifier conditional9 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional9, "$this$conditional");
        return d_2.l(conditional9, 400);
      case 12:
        Modifier conditional10 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional10, "$this$conditional");
        return d_2.f(conditional10);
      case 13:
        Modifier conditional11 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional11, "$this$conditional");
        return d_2.l(conditional11, 343);
      case 14:
        Modifier conditional12 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional12, "$this$conditional");
        return d_2.f(conditional12);
      // The only branch that chains two d_2 calls: d_2.c is applied first, then d_2.l with 600 is
      // applied to its result.
      case 15:
        Modifier conditional13 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional13, "$this$conditional");
        return d_2.l(d_2.c(conditional13), 600);
      // Cases 16, 17, 20, 21, 23 and 24 pass 8, 4, 40, 16, 80 and 56 to d_2.g. The default also
      // passes 40, matching case 20.
      case 16:
        Modifier conditional14 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional14, "$this$conditional");
        return d_2.g(conditional14, 8);
      case 17:
        Modifier conditional15 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional15, "$this$conditional");
        return d_2.g(conditional15, 4);
      case 18:
        Modifier conditional16 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional16, "$this$conditional");
        return d_2.l(conditional16, 471);
      case 19:
        Modifier conditional17 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional17, "$this$conditional");
        return d_2.f(conditional17);
      case 20:
        Modifier conditional18 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional18, "$this$conditional");
        return d_2.g(conditional18, 40);
      case 21:
        Modifier conditional19 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional19, "$this$conditional");
        return d_2.g(conditional19, 16);
      // Joins the value d_2.c onto the receiver with then, and passes that combined Modifier to
      // a.q with 16, 0.0f and 2.
      case 22:
        Modifier conditional20 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional20, "$this$conditional");
        return a.q(conditional20.then(d_2.c), 16, 0.0f, 2);
      case 23:
        Modifier conditional21 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional21, "$this$conditional");
        return d_2.g(conditional21, 80);
      case 24:
        Modifier conditional22 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional22, "$this$conditional");
        return d_2.g(conditional22, 56);
      // Cases 25 to 28 pass 96, 64, 48 and 32 to d_2.i, in falling order.
      case 25:
        Modifier conditional23 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional23, "$this$conditional");
        return d_2.i(conditional23, 96);
      case 26:
        Modifier conditional24 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional24, "$this$conditional");
        return d_2.i(conditional24, 64);
      case 27:
        Modifier conditional25 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional25, "$this$conditional");
        return d_2.i(conditional25, 48);
      case 28:
        Modifier conditional26 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional26, "$this$conditional");
        return d_2.i(conditional26, 32);
      // Reached for any index outside 0 to 28; it makes the same call as case 20 for the same
      // receiver.
      default:
        Modifier conditional27 = (Modifier) receiver;
        Intrinsics.checkNotNullParameter(conditional27, "$this$conditional");
        return d_2.g(conditional27, 40);
    }
  }
}
