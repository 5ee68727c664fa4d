/*
 * Process-wide Room database for users and profiles, created lazily with double-checked locking,
 * with converters for profile types and subtitle configs.
 */
package tv.accedo.elevate.data.local.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import tv.accedo.elevate.data.local.UserProfileConverters
import tv.accedo.elevate.data.local.model.ProfileEntity
import tv.accedo.elevate.data.local.model.UserEntity

@Database(entities = [UserEntity::class, ProfileEntity::class], version = 1, exportSchema = true)
@TypeConverters(UserProfileConverters::class)
abstract class UserProfilesDatabase : RoomDatabase() {
    companion object {
        private const val DATABASE_NAME = "sbt-user-profiles"
        /**
         * Volatile makes a write by one thread visible to other threads that read outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: UserProfilesDatabase? = null

        /**
         * The first check skips locking once the database is built. The second check, inside
         * synchronized, stops two threads that both saw null from each building one.
         */
        fun getInstance(context: Context): UserProfilesDatabase {
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the singleton holds no Activity.
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(appContext: Context): UserProfilesDatabase {
            // On a version change without a migration, Room drops and recreates the tables, losing
            // stored users and profiles.
            return Room.databaseBuilder(appContext, UserProfilesDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
    abstract fun userDao(): UserDao
    abstract fun profileDao(): ProfileDao
}
