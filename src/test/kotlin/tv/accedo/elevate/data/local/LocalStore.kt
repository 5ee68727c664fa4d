/*
 * Builds the app's LocalDataSourceImpl over three in-memory Room databases: the main one for
 * assets and recent searches, and one each for one-time and subscription purchases. Every call
 * creates fresh, empty databases, so tests never share data. allowMainThreadQueries lets
 * runBlocking tests query from the test thread.
 */
package tv.accedo.elevate.data.local

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase
import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl
import tv.accedo.elevate.data.local.mapper.LocalAssetMapper
import tv.accedo.elevate.data.local.mapper.RecentSearchEntityMapper

/** The app's local data source over in-memory copies of its own Room databases. */
fun inMemoryLocalDataSource(): LocalDataSourceImpl {
    val ctx = RuntimeEnvironment.getApplication()
    val local = Room.inMemoryDatabaseBuilder(ctx, LocalDatabase::class.java).allowMainThreadQueries().build()
    val oneTime = Room.inMemoryDatabaseBuilder(ctx, OneTimePurchasesDatabase::class.java).allowMainThreadQueries().build()
    val subs = Room.inMemoryDatabaseBuilder(ctx, SubscriptionPurchasesDatabase::class.java).allowMainThreadQueries().build()
    return LocalDataSourceImpl(
        oneTime.oneTimeProductStatusDao(), subs.subscriptionStatusDao(), local.assetDao(),
        LocalAssetMapper(), local.recentSearchDao(), RecentSearchEntityMapper(),
    )
}
