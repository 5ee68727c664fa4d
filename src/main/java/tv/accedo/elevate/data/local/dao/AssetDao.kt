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
     * REPLACE deletes the row with the same primary key and inserts this one, so every column
     * comes from asset.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(asset: Asset)

    /**
     * Removes all non-Movie rows for the show at once, not a single episode.
     */
    @Query("DELETE FROM asset WHERE assetType != 'Movie' AND showId = :showId")
    suspend fun clearEpisodes(showId: String)

    @Query("SELECT * FROM asset WHERE isFavorite = 1")
    fun observeFavorites(): Flow<List<Asset>>

    @Query("SELECT * FROM asset WHERE isFavorite = 1")
    suspend fun getFavoriteAssets(): List<Asset>

    /**
     * Emits null when no row has this videoId.
     */
    @Query("SELECT isFavorite FROM asset WHERE videoId = :id limit 1")
    fun observeFavorite(id: String): Flow<Boolean?>

    @Query("SELECT * from asset WHERE videoId = :id AND assetType = :assetType LIMIT 1")
    suspend fun getEpisode(id: String, assetType: String = "episode"): Asset?

    @Query("SELECT * from asset WHERE videoId = :id AND assetType = 'Movie' LIMIT 1")
    fun observeWatchedMovie(id: String): Flow<Asset?>

    @Query("SELECT * from asset WHERE videoId = :id AND assetType = :assetType LIMIT 1")
    suspend fun getMovie(id: String, assetType: String = "movie"): Asset?

    @Query("SELECT * from asset WHERE showId != 'null'  ORDER BY timestamp DESC")
    fun observeLatestWatchedItems(): Flow<List<Asset>>

    /**
     * Newest first by timestamp; includes every assetType except 'Movie'.
     */
    @Query("SELECT * from asset WHERE showId = :showId AND assetType != 'Movie' ORDER BY timestamp DESC")
    fun observeWatchedEpisodesByShow(showId: String): Flow<List<Asset>>

    @Query("SELECT * from asset WHERE showId = :showId AND assetType = :assetType ORDER BY timestamp DESC")
    suspend fun getWatchedEpisodes(showId: String, assetType: String = "episode"): List<Asset>?

    @Query("DELETE FROM asset")
    suspend fun deleteAll()
}
