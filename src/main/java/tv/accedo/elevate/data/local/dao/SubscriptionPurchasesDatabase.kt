/*
 * Opens the subscription-purchases Room database once per process; getInstance hands every caller
 * that one instance, and subscriptionStatusDao gives access to its DAO.
 */
package tv.accedo.elevate.data.local.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import tv.accedo.elevate.data.local.model.SubscriptionStatus

@Database(entities = [SubscriptionStatus::class], version = 1, exportSchema = true)
abstract class SubscriptionPurchasesDatabase : RoomDatabase() {
    companion object {
        private const val DATABASE_NAME = "subscription-purchases"
        @Volatile
        private var INSTANCE: SubscriptionPurchasesDatabase? = null

        fun getInstance(context: Context): SubscriptionPurchasesDatabase {
            // The lock is taken only while no instance exists; re-reading INSTANCE inside it keeps
            // a racing second caller from building another database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, SubscriptionPurchasesDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
        }
    }
    abstract fun subscriptionStatusDao(): SubscriptionStatusDao
}
