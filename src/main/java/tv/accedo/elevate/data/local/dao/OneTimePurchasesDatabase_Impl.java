/*
 * Provides the Room database for a single `oneTimeProductPurchases` table and wires it to the
 * configured SQLite open helper. createOpenHelper builds a RoomOpenHelper. Its delegate creates
 * and drops the table, checks the on-disk schema against the expected columns, and records the
 * opened database so the invalidation tracker can start. The DAO is built lazily on first request
 * and cached in a volatile field shared by all threads. clearAllTables empties the table inside a
 * transaction, then checkpoints the write-ahead log and vacuums when no transaction is still open.
 */
package tv.accedo.elevate.data.local.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.room.util.DBUtil;


import kotlin.jvm.internal.Intrinsics;

public final class OneTimePurchasesDatabase_Impl extends OneTimePurchasesDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is fully visible to threads
     * that read it on the unlocked fast path.
     */
    private volatile OneTimeProductPurchaseStatusDao _oneTimeProductPurchaseStatusDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Passes schema version 1 to the delegate, paired below with the identity hash Room checks
        // against the one stored in room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase sqliteDatabase) {
                // Every column type and NOT NULL flag here must match the TableInfo built in
                // onValidateSchema, or validation fails when the database opens.
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `oneTimeProductPurchases` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `isLocalPurchase` INTEGER NOT NULL, `isAlreadyOwned` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `isConsumed` INTEGER NOT NULL, `quantity` INTEGER NOT NULL)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, overwriting it if the table already
                // held one; the hash matches the first hash passed to the RoomOpenHelper
                // constructor.
                sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01f0bdd7de591d8de51d30d483c421e5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase sqliteDatabase) {
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `oneTimeProductPurchases`");
                // With any callback registered, this throws
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase sqliteDatabase) {
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase sqliteDatabase) {
                // The database is stored on the instance before the invalidation tracker is
                // initialised, and the tracker is given the same handle.
                OneTimePurchasesDatabase_Impl.this.mDatabase = sqliteDatabase;
                OneTimePurchasesDatabase_Impl.this.internalInitInvalidationTracker(sqliteDatabase);
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase sqliteDatabase) {
                // Removes full-text-search sync triggers before a migration runs; onPostMigrate
                // has nothing to restore afterwards.
                DBUtil.dropFtsSyncTriggers(sqliteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase sqliteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqliteDatabase) {
                // Arguments per column: name, SQL type, NOT NULL flag, position in the primary key
                // (1 only for primaryKey, 0 for the rest), no default value. Booleans and quantity
                // are non-null INTEGERs.
                HashMap hashMap = new HashMap(10);
                hashMap.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, 1));
                hashMap.put("isAlreadyOwned", new TableInfo.Column("isAlreadyOwned", "INTEGER", true, 0, null, 1));
                hashMap.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                hashMap.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
                hashMap.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", true, 0, null, 1));
                hashMap.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
                hashMap.put("isConsumed", new TableInfo.Column("isConsumed", "INTEGER", true, 0, null, 1));
                hashMap.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                // Empty sets: the expected table has neither foreign keys nor indices, so any
                // extra one found on disk makes the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("oneTimeProductPurchases", hashMap, hashSet, hashSet2);
                // Reads the live schema of the table and compares it with the expected
                // description.
                TableInfo read = TableInfo.read(sqliteDatabase, "oneTimeProductPurchases");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch, both expected and found descriptions go into the failure message so
                // the differing column is visible.
                return new RoomOpenHelper.ValidationResult(false, "oneTimeProductPurchases(tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "01f0bdd7de591d8de51d30d483c421e5", "d101c4db53b7e2592680777b7b9ea24a");
        Context context = databaseConfiguration.context;
        // Fails fast with a null-parameter exception if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so this returns an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to whatever converters its implementation reports needing.
        hashMap.put(OneTimeProductPurchaseStatusDao.class, OneTimeProductPurchaseStatusDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and vacuum below are
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `oneTimeProductPurchases`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when the DELETE
            // throws; without a successful mark it rolls back.
            super.endTransaction();
            // A full checkpoint moves write-ahead-log pages into the main file so the VACUUM that
            // follows can shrink it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this call was nested in an outer
            // transaction, endTransaction only closes the inner level, so the vacuum is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the one table only, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "oneTimeProductPurchases");
    }

    @Override
    public OneTimeProductPurchaseStatusDao oneTimeProductStatusDao() {
        OneTimeProductPurchaseStatusDao oneTimeProductPurchaseStatusDao;
        // Double-checked locking. Two callers racing past this null check still get one instance,
        // because the second check runs under the lock.
        if (this._oneTimeProductPurchaseStatusDao != null) {
            return this._oneTimeProductPurchaseStatusDao;
        }
        synchronized (this) {
            if (this._oneTimeProductPurchaseStatusDao == null) {
                this._oneTimeProductPurchaseStatusDao = new OneTimeProductPurchaseStatusDao_Impl(this);
            }
            oneTimeProductPurchaseStatusDao = this._oneTimeProductPurchaseStatusDao;
        }
        return oneTimeProductPurchaseStatusDao;
    }
}
