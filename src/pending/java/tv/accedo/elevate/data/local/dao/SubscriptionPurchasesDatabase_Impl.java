package tv.accedo.elevate.data.local.dao;

import support.Casts;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import sqlite.OpenHelperConfiguration;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import factory.OpenHelperFactory;

import database.DbUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.Migration;

import runtime.Intrinsics;

import schema.TableColumn;
import schema.TableInfo;

/**
 * Room database holding only the `subscriptions` table, at schema version 1.
 */
public final class SubscriptionPurchasesDatabase_Impl extends SubscriptionPurchasesDatabase {
    private volatile SubscriptionStatusDao _subscriptionStatusDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash passed after this delegate is the same string that createAllTables writes
        // into room_master_table. A change to the table shape must change both.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This column list must agree exactly with the map in onValidateSchema, or opening
                // the database fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row, even when this runs
                // again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ef04691a907ff1b56f553e8094df247')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
                // Any registered callback ends in a NullPointerException.
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    Casts.checkCast(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    Casts.checkCast(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on the same
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    Casts.checkCast(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs even though this schema has no FTS tables, since the shadow table map is
                // empty.
                DbUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 15 equals the number of columns in the CREATE statement.
                final HashMap<String, TableColumn> _columnsSubscriptions = new HashMap<String, TableColumn>(15);
                // The boolean is true exactly for the columns declared NOT NULL above.
                _columnsSubscriptions.put("primaryKey", new TableColumn(1, "primaryKey", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("userId", new TableColumn(0, "userId", "TEXT", null, false, 1));
                _columnsSubscriptions.put("subscriptionStatusJson", new TableColumn(0, "subscriptionStatusJson", "TEXT", null, false, 1));
                _columnsSubscriptions.put("subAlreadyOwned", new TableColumn(0, "subAlreadyOwned", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("isLocalPurchase", new TableColumn(0, "isLocalPurchase", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("product", new TableColumn(0, "product", "TEXT", null, false, 1));
                _columnsSubscriptions.put("purchaseToken", new TableColumn(0, "purchaseToken", "TEXT", null, false, 1));
                _columnsSubscriptions.put("isEntitlementActive", new TableColumn(0, "isEntitlementActive", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("willRenew", new TableColumn(0, "willRenew", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("activeUntilMillisec", new TableColumn(0, "activeUntilMillisec", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("isGracePeriod", new TableColumn(0, "isGracePeriod", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("isAccountHold", new TableColumn(0, "isAccountHold", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("isPaused", new TableColumn(0, "isPaused", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("isAcknowledged", new TableColumn(0, "isAcknowledged", "INTEGER", null, true, 1));
                _columnsSubscriptions.put("autoResumeTimeMillis", new TableColumn(0, "autoResumeTimeMillis", "INTEGER", null, true, 1));
                // The expected schema has no foreign keys or indices. An index added to the table
                // must also appear here, or validation fails.
                final HashSet _foreignKeysSubscriptions = new HashSet(0);
                final HashSet _indicesSubscriptions = new HashSet(0);
                final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
                final TableInfo _existingSubscriptions = TableInfo.read(db, "subscriptions");
                // Any difference in columns, types, nullability or keys from the table on disk
                // fails validation, with both shapes in the message.
                if (!_infoSubscriptions.equals(_existingSubscriptions)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscriptions(tv.accedo.elevate.data.local.model.SubscriptionStatus).\n"
                            + " Expected:\n" + _infoSubscriptions + "\n"
                            + " Found:\n" + _existingSubscriptions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1ef04691a907ff1b56f553e8094df247", "61d99904e24896456ebec5a6ac66773a");
        final Context _context = config.context;
        // Fails fast on a null context before the helper configuration is built.
        Intrinsics.checkNotNullParameter(_context, "context");
        final OpenHelperConfiguration _sqliteConfig = new OpenHelperConfiguration(_context, config.b, _openCallback);
        final SupportSQLiteOpenHelper _helper = ((OpenHelperFactory) config.sqliteOpenHelperFactory).create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only `subscriptions` is tracked, so observers of any other table name get no
        // invalidations.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscriptions");
    }

    @Override
    public void clearAllTables() {
        // Must not be called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `subscriptions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the deleted pages leave the WAL.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If an outer transaction is still open,
            // the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // One entry per DAO. This DAO's converter list comes from its own implementation.
        _typeConvertersMap.put(SubscriptionStatusDao.class, SubscriptionStatusDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // No auto-migrations exist, matching the empty spec set above.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public SubscriptionStatusDao subscriptionStatusDao() {
        // Double-checked locking. The volatile field makes a DAO built by one thread fully visible
        // to others, and at most one instance is ever created.
        if (_subscriptionStatusDao != null) {
            return _subscriptionStatusDao;
        } else {
            synchronized(this) {
                if(_subscriptionStatusDao == null) {
                    _subscriptionStatusDao = new SubscriptionStatusDao_Impl(this);
                }
                return _subscriptionStatusDao;
            }
        }
    }
}
