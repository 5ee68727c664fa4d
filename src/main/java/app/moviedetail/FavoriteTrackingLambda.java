/*
 * One function object serves several call sites, chosen by kind. Kinds 0, 1 and 2 run the same
 * code: they name the given EventBuilder's event from isFavorite and add the captured asset's
 * properties, returning Unit. Any other kind reads captured as a device name and returns a copy of
 * the given PlaybackViewState that carries that name and isFavorite.
 */
package app.moviedetail;

import app.analytics2.EventBuilder;

import app.liveplayer.PlaybackViewState;

import kotlin.jvm.functions.Function1;

import helpers.ComposeHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import tv.accedo.elevate.domain.model.MediaAsset;

/**
 * Kinds 0 to 2 fill a favorites tracking event; any other kind updates the casting state.
 */
public final class FavoriteTrackingLambda implements Function1 {
   public final int kind;
   public final boolean isFavorite;
   /**
    * A MediaAsset for kinds 0 to 2 and a String otherwise; a mismatch fails with
    * ClassCastException in invoke.
    */
   public final Object captured;

   public FavoriteTrackingLambda(boolean isFavorite, Object captured, int kind) {
      this.kind = kind;
      this.isFavorite = isFavorite;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      String addEvent = "action.favoritesAdd";
      switch(this.kind) {
      case 0: {
         MediaAsset asset = (MediaAsset)this.captured;
         EventBuilder builder = (EventBuilder)argument;
         Intrinsics.checkNotNullParameter(asset, "$asset");
         Intrinsics.checkNotNullParameter(builder, "$this$track");
         // true gives "action.favoritesAdd" and false gives "action.favoritesRemove".
         builder.name = !this.isFavorite ? "action.favoritesRemove" : addEvent;
         builder.putAll(ComposeHelpers.assetProperties(asset));
         return unit;
      }
      case 1: {
         MediaAsset asset = (MediaAsset)this.captured;
         EventBuilder builder = (EventBuilder)argument;
         Intrinsics.checkNotNullParameter(asset, "$asset");
         Intrinsics.checkNotNullParameter(builder, "$this$track");
         builder.name = !this.isFavorite ? "action.favoritesRemove" : addEvent;
         builder.putAll(ComposeHelpers.assetProperties(asset));
         return unit;
      }
      case 2: {
         MediaAsset asset = (MediaAsset)this.captured;
         EventBuilder builder = (EventBuilder)argument;
         Intrinsics.checkNotNullParameter(asset, "$asset");
         Intrinsics.checkNotNullParameter(builder, "$this$track");
         builder.name = !this.isFavorite ? "action.favoritesRemove" : addEvent;
         builder.putAll(ComposeHelpers.assetProperties(asset));
         return unit;
      }
      default: {
         String castingDevice = (String)this.captured;
         PlaybackViewState state = (PlaybackViewState)argument;
         Intrinsics.checkNotNullParameter(castingDevice, "$castingDevice");
         Intrinsics.checkNotNullParameter(state, "it");
         // Unlike the other branches this returns the new state instead of Unit, and isFavorite
         // fills a boolean slot of the copy rather than naming an event. The last argument is
         // handed to copy unchanged.
         return PlaybackViewState.copy(state, null, null, null, null, false, false, false, false, null, null, null, this.isFavorite, false, 0, castingDevice, false, false, 225279);
      }
      }
   }
}
