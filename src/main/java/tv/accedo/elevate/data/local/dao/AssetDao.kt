/*
 * Room access to the local_asset table, which holds favorite flags and watch progress per asset.
 * Every write goes through insertOrUpdate or one of the deletes, and each Flow query re-emits
 * whenever the table changes. Favorites and watch history therefore update for observers after
 * each write.
 */
package tv.accedo.elevate.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.data.local.model.Asset

@Dao
interface AssetDao {
    /**
     * REPLACE deletes a conflicting row and inserts the new one, so every column comes from the
     * passed asset.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(asset: Asset)

    /**
     * Removes every row of the show at once, not a single episode.
     */
    @Query("DELETE FROM local_asset WHERE show_id = :showId")
    suspend fun clearEpisodes(showId: String)

    @Query("SELECT * FROM local_asset WHERE is_favorite=1")
    fun observeFavorites(): Flow<List<Asset>>

    /**
     * Same query as observeFavorites, read once instead of observed.
     */
    @Query("SELECT * FROM local_asset WHERE is_favorite=1")
    suspend fun getFavoriteAssets(): List<Asset>

    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT is_favorite FROM local_asset WHERE id = :id")
    fun observeFavorite(id: String): Flow<Boolean?>

    /**
     * assetType defaults to "episode", so a row with this id but another type returns null.
     */
    @Query("SELECT * FROM local_asset WHERE id=:id AND asset_type=:assetType")
    suspend fun getEpisode(id: String, assetType: String = "episode"): Asset?

    @Query("SELECT * FROM local_asset WHERE id=:id")
    fun observeWatchedMovie(id: String): Flow<Asset?>

    /**
     * assetType defaults to "movie", so an episode row with this id returns null.
     */
    @Query("SELECT * FROM local_asset WHERE id=:id AND asset_type=:assetType")
    suspend fun getMovie(id: String, assetType: String = "movie"): Asset?

    @Query("SELECT * FROM local_asset WHERE watched_position > 0 ORDER BY last_watched_at DESC")
    fun observeLatestWatchedItems(): Flow<List<Asset>>

    /**
     * Newest first by last_watched_at; only rows with a watched position.
     */
    @Query("SELECT * FROM local_asset WHERE show_id=:showId AND watched_position > 0 ORDER BY last_watched_at DESC")
    fun observeWatchedEpisodesByShow(showId: String): Flow<List<Asset>>

    /**
     * Unlike observeWatchedEpisodesByShow there is no watched_position filter, so episodes stored
     * with no progress are included.
     */
    @Query("SELECT * FROM local_asset WHERE show_id=:showId AND asset_type=:assetType")
    suspend fun getWatchedEpisodes(showId: String, assetType: String = "episode"): List<Asset>?

    @Query("DELETE FROM local_asset")
    suspend fun deleteAll()
}
