package tv.accedo.elevate.data.local.dao;

import app.ui.support.ErrorMapper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelperConfig;
import sqlite.SqliteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roomutil.RoomUtil;

import schema.ColumnInfo;
import schema.TableInfo;

import dbutil.DbUtil;

import factory.OpenHelperFactory;

import runtime.Intrinsics;

/**
 * Room database with a single table, oneTimeProductPurchases, at schema version 1. The DAO is
 * created lazily and shared by all callers of this instance.
 */
public final class OneTimePurchasesDatabase_Impl extends OneTimePurchasesDatabase {
    private volatile OneTimeProductPurchaseStatusDao _oneTimeProductPurchaseStatusDao;

    @Override
    public SqliteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SqliteDatabase sqliteDatabase) {
                // Every NOT NULL column here must appear with notNull true in onValidateSchema,
                // and every nullable one with false. If the two disagree, validation fails on
                // open.
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `oneTimeProductPurchases` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `isLocalPurchase` INTEGER NOT NULL, `isAlreadyOwned` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `isConsumed` INTEGER NOT NULL, `quantity` INTEGER NOT NULL)");
                sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash. It must equal the first hash string
                // passed to RoomOpenHelper below, or Room treats the stored schema as different.
                sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01f0bdd7de591d8de51d30d483c421e5')");
            }

            @Override
            public void dropAllTables(SqliteDatabase sqliteDatabase) {
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `oneTimeProductPurchases`");
                // With any callback registered, this throws
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    ErrorMapper.reportError(OneTimePurchasesDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onCreate(SqliteDatabase sqliteDatabase) {
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    ErrorMapper.reportError(OneTimePurchasesDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onOpen(SqliteDatabase sqliteDatabase) {
                // The open database is stored before the invalidation tracker is initialised on
                // it.
                OneTimePurchasesDatabase_Impl.this.mDatabase = sqliteDatabase;
                OneTimePurchasesDatabase_Impl.this.internalInitInvalidationTracker(sqliteDatabase);
                if (OneTimePurchasesDatabase_Impl.this.mCallbacks != null
                        && OneTimePurchasesDatabase_Impl.this.mCallbacks.size() > 0) {
                    ErrorMapper.reportError(OneTimePurchasesDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SqliteDatabase sqliteDatabase) {
                DbUtil.dropFtsSyncTriggers(sqliteDatabase);
            }

            @Override
            public void onPostMigrate(SqliteDatabase sqliteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SqliteDatabase sqliteDatabase) {
                // Expected shape of the table, one entry per column, ten in all. Only primaryKey
                // has primary-key position 1; the others have 0.
                HashMap hashMap = new HashMap(10);
                hashMap.put("primaryKey", new ColumnInfo(1, "primaryKey", "INTEGER", null, true, 1));
                hashMap.put("userId", new ColumnInfo(0, "userId", "TEXT", null, false, 1));
                hashMap.put("isLocalPurchase", new ColumnInfo(0, "isLocalPurchase", "INTEGER", null, true, 1));
                hashMap.put("isAlreadyOwned", new ColumnInfo(0, "isAlreadyOwned", "INTEGER", null, true, 1));
                hashMap.put("product", new ColumnInfo(0, "product", "TEXT", null, false, 1));
                hashMap.put("purchaseToken", new ColumnInfo(0, "purchaseToken", "TEXT", null, false, 1));
                hashMap.put("isEntitlementActive", new ColumnInfo(0, "isEntitlementActive", "INTEGER", null, true, 1));
                hashMap.put("isAcknowledged", new ColumnInfo(0, "isAcknowledged", "INTEGER", null, true, 1));
                hashMap.put("isConsumed", new ColumnInfo(0, "isConsumed", "INTEGER", null, true, 1));
                hashMap.put("quantity", new ColumnInfo(0, "quantity", "INTEGER", null, true, 1));
                // Both sets are empty, so validation also requires that the live table has no
                // foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("oneTimeProductPurchases", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(sqliteDatabase, "oneTimeProductPurchases");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message carries both the expected and the found table description, so a
                // mismatch shows exactly which column differs.
                return new RoomOpenHelper.ValidationResult(false, "oneTimeProductPurchases(tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "01f0bdd7de591d8de51d30d483c421e5", "d101c4db53b7e2592680777b7b9ea24a");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return ((OpenHelperFactory) databaseConfiguration.sqliteOpenHelperFactory).create(new SqliteOpenHelperConfig(context, databaseConfiguration.name, roomOpenHelper));
    }

    @Override
    public List<RoomUtil> getAutoMigrations(Map<Class<Object>, Object> map) {
        // Empty list: no automatic migrations are declared for this database.
        return Arrays.asList(new RoomUtil[0]);
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(OneTimeProductPurchaseStatusDao.class, OneTimeProductPurchaseStatusDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Deleting rows and running VACUUM can take a while, so this must not run on the main
        // thread.
        super.assertNotMainThread();
        SqliteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `oneTimeProductPurchases`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction has ended, even when the DELETE
            // failed. SQLite rejects VACUUM inside a transaction, hence the inTransaction check.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so only this one table is observed for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "oneTimeProductPurchases");
    }

    @Override
    public OneTimeProductPurchaseStatusDao oneTimeProductStatusDao() {
        OneTimeProductPurchaseStatusDao oneTimeProductPurchaseStatusDao;
        // Double-checked locking. The volatile field lets the unlocked read see a fully built DAO,
        // and the synchronized block ensures at most one DAO is created.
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
