/*
 * Immutable state of the movie detail screen, replaced as a whole rather than changed in place.
 * copy builds a new instance from an old one and a bit mask. equals and hashCode cover all seven
 * fields, so two states with equal content compare equal and a state flow can tell when anything
 * changed. INITIAL holds an empty movie, an empty tab configuration, page 0 and isLoadingExtras
 * true.
 */
package app.moviedetail;

import app.detail.TabsConfiguration;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.Movie;

public final class MovieDetailViewState {
   /**
    * Starting value before any movie is loaded; see the static block.
    */
   public static final MovieDetailViewState INITIAL;
   /**
    * ExtrasTabEffect skips loadPage while this is true; copy can only keep it or reset it to
    * false, never set it to true.
    */
   public final boolean isLoadingExtras;
   public final boolean isLoadingNextPageOfExtras;
   public final boolean isMovieDetailsInitialized;
   public final Movie movie;
   public final int currentPageForExtras;
   /**
    * Ordered tab ids; ExtrasTabEffect looks up the pager's current page here.
    */
   public final TabsConfiguration tabsConfiguration;
   /**
    * Read by AutoPlayEffect to decide whether to hand the movie to playback.
    */
   public final boolean shouldTriggerAutoPlay;

   public MovieDetailViewState(Movie movie, boolean isMovieDetailsInitialized, boolean shouldTriggerAutoPlay, boolean isLoadingExtras, int currentPageForExtras, TabsConfiguration tabsConfiguration, boolean isLoadingNextPageOfExtras) {
      // Both references must be non-null; Intrinsics throws on null before any field is set.
      Intrinsics.checkNotNullParameter(movie, "movie");
      Intrinsics.checkNotNullParameter(tabsConfiguration, "tabsConfiguration");
      this.movie = movie;
      this.isMovieDetailsInitialized = isMovieDetailsInitialized;
      this.shouldTriggerAutoPlay = shouldTriggerAutoPlay;
      this.isLoadingExtras = isLoadingExtras;
      this.currentPageForExtras = currentPageForExtras;
      this.tabsConfiguration = tabsConfiguration;
      this.isLoadingNextPageOfExtras = isLoadingNextPageOfExtras;
   }

   /**
    * Copies {@code state}; each set bit of {@code mask} keeps the value of {@code state} instead of the given one.
    * The loading-extras flag is kept when bit 8 is set and reset to false otherwise.
    */
   public static MovieDetailViewState copy(MovieDetailViewState state, Movie movie, boolean isMovieDetailsInitialized, boolean shouldTriggerAutoPlay, int currentPageForExtras, TabsConfiguration tabsConfiguration, boolean isLoadingNextPageOfExtras, int mask) {
      // Example: mask 92 (4+8+16+64), as LoadMovieEffect uses, keeps the auto-play,
      // loading-extras, page and next-page values from state. It takes the movie, initialized flag
      // and tabs from the arguments.
      Movie newMovie = (mask & 1) != 0 ? state.movie : movie;
      boolean newIsMovieDetailsInitialized = (mask & 2) != 0 ? state.isMovieDetailsInitialized : isMovieDetailsInitialized;
      boolean newShouldTriggerAutoPlay = (mask & 4) != 0 ? state.shouldTriggerAutoPlay : shouldTriggerAutoPlay;
      boolean newIsLoadingExtras = (mask & 8) != 0 ? state.isLoadingExtras : false;
      int newCurrentPageForExtras = (mask & 0x10) != 0 ? state.currentPageForExtras : currentPageForExtras;
      TabsConfiguration newTabsConfiguration = (mask & 0x20) != 0 ? state.tabsConfiguration : tabsConfiguration;
      boolean newIsLoadingNextPageOfExtras = (mask & 0x40) != 0 ? state.isLoadingNextPageOfExtras : isLoadingNextPageOfExtras;
      // Repeated here because a null argument is chosen whenever its bit is clear.
      Intrinsics.checkNotNullParameter(newMovie, "movie");
      Intrinsics.checkNotNullParameter(newTabsConfiguration, "tabsConfiguration");
      return new MovieDetailViewState(newMovie, newIsMovieDetailsInitialized, newShouldTriggerAutoPlay, newIsLoadingExtras, newCurrentPageForExtras, newTabsConfiguration, newIsLoadingNextPageOfExtras);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MovieDetailViewState(movie=");
      builder.append(this.movie);
      builder.append(", isMovieDetailsInitialized=");
      builder.append(this.isMovieDetailsInitialized);
      builder.append(", shouldTriggerAutoPlay=");
      builder.append(this.shouldTriggerAutoPlay);
      builder.append(", isLoadingExtras=");
      builder.append(this.isLoadingExtras);
      builder.append(", currentPageForExtras=");
      builder.append(this.currentPageForExtras);
      builder.append(", tabsConfiguration=");
      builder.append(this.tabsConfiguration);
      builder.append(", isLoadingNextPageOfExtras=");
      return builder.append(this.isLoadingNextPageOfExtras).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Multiplies by 31 between fields in constructor order, with booleans as 1 or 0. It uses the
      // same seven fields as equals, so equal states hash alike.
      int result = this.movie.hashCode() * 31;
      result = (result + (this.isMovieDetailsInitialized ? 1 : 0)) * 31;
      result = (result + (this.shouldTriggerAutoPlay ? 1 : 0)) * 31;
      // Int arithmetic wraps on overflow, which only affects the hash value.
      result = ((result + (this.isLoadingExtras ? 1 : 0)) * 31 + this.currentPageForExtras) * 31;
      result = (this.tabsConfiguration.hashCode() + result) * 31;
      return result + (this.isLoadingNextPageOfExtras ? 1 : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MovieDetailViewState)) {
         return false;
      } else {
         MovieDetailViewState that = (MovieDetailViewState)other;
         // Fields are compared in constructor order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.movie, that.movie)) {
            return false;
         } else if (this.isMovieDetailsInitialized != that.isMovieDetailsInitialized) {
            return false;
         } else if (this.shouldTriggerAutoPlay != that.shouldTriggerAutoPlay) {
            return false;
         } else if (this.isLoadingExtras != that.isLoadingExtras) {
            return false;
         } else if (this.currentPageForExtras != that.currentPageForExtras) {
            return false;
         } else if (!Intrinsics.areEqual(this.tabsConfiguration, that.tabsConfiguration)) {
            return false;
         } else {
            return this.isLoadingNextPageOfExtras == that.isLoadingNextPageOfExtras;
         }
      }
   }

   static {
      // A placeholder movie keeps the non-null rule true before any load.
      Movie emptyMovie = EmptyMovie.emptyMovie();
      TabsConfiguration tabs = new TabsConfiguration();
      INITIAL = new MovieDetailViewState(emptyMovie, false, false, true, 0, tabs, false);
   }
}
