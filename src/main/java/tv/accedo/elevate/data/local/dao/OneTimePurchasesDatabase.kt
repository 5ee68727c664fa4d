/*
 * Keeps one-time product purchase rows in a Room database that is built at most once per process
 * and shared through getInstance.
 */
package tv.accedo.elevate.data.local.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus

@Database(entities = [OneTimeProductPurchaseStatus::class], version = 1, exportSchema = true)
abstract class OneTimePurchasesDatabase : RoomDatabase() {
    companion object {
        private const val DATABASE_NAME = "one-time-purchases"
        @Volatile
        private var INSTANCE: OneTimePurchasesDatabase? = null

        fun getInstance(context: Context): OneTimePurchasesDatabase {
            return INSTANCE ?: synchronized(this) {
                // Building from the application context keeps the singleton from holding an
                // activity; on a version with no migration Room drops the table, losing stored
                // rows.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, OneTimePurchasesDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
        }
    }
    abstract fun oneTimeProductStatusDao(): OneTimeProductPurchaseStatusDao
}
