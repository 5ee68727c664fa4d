package app.moviedetail

import app.detail.TabsConfiguration
import tv.accedo.elevate.domain.model.Movie

/** The route layer names the movie detail view model MovieDetailViewModel. */
internal typealias MovieDetailViewModel = MediaDetailViewModel

/** Kotlin-style copy of the Java state: each field not named keeps its current value. */
fun MovieDetailViewState.copy(movie: Movie = this.movie, isMovieDetailsInitialized: Boolean = this.isMovieDetailsInitialized, shouldTriggerAutoPlay: Boolean = this.shouldTriggerAutoPlay, isLoadingExtras: Boolean = this.isLoadingExtras, currentPageForExtras: Int = this.currentPageForExtras, tabsConfiguration: TabsConfiguration = this.tabsConfiguration, isLoadingNextPageOfExtras: Boolean = this.isLoadingNextPageOfExtras) =
    MovieDetailViewState(movie, isMovieDetailsInitialized, shouldTriggerAutoPlay, isLoadingExtras, currentPageForExtras, tabsConfiguration, isLoadingNextPageOfExtras)
