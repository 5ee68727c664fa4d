/*
 * Registers the app's local storage layer in Hilt's application-wide graph. Two abstract bindings
 * expose concrete data sources under the types callers inject. The companion's providers build
 * four databases and hand out their DAOs. Each DAO provider takes its database as a parameter, so
 * Hilt creates the database first. Because every database provider is @Singleton, all DAOs of one
 * database share a single instance.
 */
package tv.accedo.elevate.data.local.di

import android.content.Context
import android.os.Debug
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.data.repository.LocalDataSource
import app.data.repository.UserProfileRepository
import tv.accedo.elevate.data.local.LocalDatabase
import tv.accedo.elevate.data.local.dao.AssetDao
import tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase
import tv.accedo.elevate.data.local.dao.ProfileDao
import tv.accedo.elevate.data.local.dao.RecentSearchDao
import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase
import tv.accedo.elevate.data.local.dao.SubscriptionStatusDao
import tv.accedo.elevate.data.local.dao.UserDao
import tv.accedo.elevate.data.local.dao.UserProfilesDatabase
import tv.accedo.elevate.data.local.datasource.LocalDataSourceImpl
import tv.accedo.elevate.data.local.datasource.LocalUserProfileDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalModule {
    /**
     * Whenever LocalDataSource is requested, Hilt supplies LocalDataSourceImpl, so that class must
     * itself be constructible by Hilt.
     */
    @Binds
    abstract fun bindLocalDataSource(localDataSource: LocalDataSourceImpl): LocalDataSource

    /**
     * The user-profile data source is exposed under the UserProfileRepository type, so code
     * injecting that repository receives this implementation.
     */
    @Binds
    abstract fun bindLocalUserProfileDataSource(localUserProfileDataSourceImpl: LocalUserProfileDataSourceImpl): UserProfileRepository

    companion object {
        /**
         * This is the on-device file name of the Room database. Changing it opens a new, empty
         * database instead of reusing the old file.
         */
        private const val DATABASE_NAME = "local_asset"

        /**
         * This provider is unscoped, so each injection calls assetDao() again. The database behind
         * it is still the single instance from provideLocalDatabase.
         */
        @Provides
        fun provideLocalAssetDao(db: LocalDatabase): AssetDao {
            return db.assetDao()
        }

        @Provides
        fun providesRecentSearchDao(db: LocalDatabase): RecentSearchDao {
            return db.recentSearchDao()
        }

        @Provides
        @Singleton
        fun provideLocalDatabase(@ApplicationContext context: Context): LocalDatabase {
            // On a schema version change with no matching migration,
            // fallbackToDestructiveMigration drops and recreates the tables. Stored assets and
            // recent searches are then lost rather than causing a crash.
            return Room.databaseBuilder(
                context,
                LocalDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .apply {
                    // Main-thread queries are only permitted while a debugger is attached
                    if (Debug.isDebuggerConnected()) {
                        allowMainThreadQueries()
                    }
                }.build()
        }

        /**
         * These three databases come from their own getInstance factories rather than a Room
         * builder here. Their names and migration rules are set in those classes.
         */
        @Provides
        @Singleton
        fun provideUserProfileDatabase(@ApplicationContext context: Context): UserProfilesDatabase {
            return UserProfilesDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideOneTimePurchaseDatabase(@ApplicationContext context: Context): OneTimePurchasesDatabase {
            return OneTimePurchasesDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideSubscriptionPurchaseDatabase(@ApplicationContext context: Context): SubscriptionPurchasesDatabase {
            return SubscriptionPurchasesDatabase.getInstance(context)
        }

        @Provides
        @Singleton
        fun providesProfileDao(db: UserProfilesDatabase): ProfileDao {
            return db.profileDao()
        }

        @Provides
        @Singleton
        fun provideUserDao(db: UserProfilesDatabase): UserDao {
            return db.userDao()
        }

        @Provides
        @Singleton
        fun provideOneTimeProductPurchaseStatusDao(db: OneTimePurchasesDatabase): OneTimeProductPurchaseStatusDao {
            return db.oneTimeProductStatusDao()
        }

        @Provides
        @Singleton
        fun provideSubscriptionStatusDao(db: SubscriptionPurchasesDatabase): SubscriptionStatusDao {
            return db.subscriptionStatusDao()
        }
    }
}
