/*
 * Room database holding assets and recent searches; Room generates the implementation behind the
 * two DAO accessors.
 */
package tv.accedo.elevate.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import tv.accedo.elevate.data.local.dao.AssetDao
import tv.accedo.elevate.data.local.dao.RecentSearchDao
import tv.accedo.elevate.data.local.model.Asset
import tv.accedo.elevate.data.local.model.RecentSearchEntity

/**
 * Raising the version after a schema change needs a migration or a destructive fallback;
 * exportSchema writes each version's schema to JSON.
 */
@Database(entities = [Asset::class, RecentSearchEntity::class], version = 5, exportSchema = true)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun assetDao(): AssetDao
    abstract fun recentSearchDao(): RecentSearchDao
}
