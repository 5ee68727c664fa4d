/*
 * Defines the concrete Room database holding a single `subscriptions` table at schema version 1.
 * createOpenHelper supplies the callbacks that Room's open helper runs: creating tables on first
 * open, checking the live schema against the expected column set, and starting the invalidation
 * tracker on each open. clearAllTables empties the table inside a transaction, then checkpoints
 * and vacuums the file. subscriptionStatusDao builds one shared DAO lazily, using double-checked
 * locking on a volatile field.
 */
package tv.accedo.elevate.data.local.dao;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.TableInfo;

public final class SubscriptionPurchasesDatabase_Impl extends SubscriptionPurchasesDatabase {
    /**
     * Volatile, so a DAO assigned inside the synchronized block is seen by threads reading it on
     * the unlocked fast path.
     */
    private volatile SubscriptionStatusDao _subscriptionStatusDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) gives the schema version this code expects the database file to have.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Boolean and time fields are INTEGER NOT NULL, while the text fields allow NULL.
                // IF NOT EXISTS makes a repeated create harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at a fixed id, so recreating the tables
                // overwrites it instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ef04691a907ff1b56f553e8094df247')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping the only data table lets createAllTables rebuild the schema from
                // scratch.
                db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
                // Any registered callback ends in a NullPointerException.
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker is initialized,
                // since the tracker works on that handle.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null, primary-key position, default value
                // and origin. Only primaryKey has position 1; every other column has 0, which
                // places it outside the key.
                final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(15);
                _columnsSubscriptions.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsSubscriptions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("subscriptionStatusJson", new TableInfo.Column("subscriptionStatusJson", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("subAlreadyOwned", new TableInfo.Column("subAlreadyOwned", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isLocalPurchase", new TableInfo.Column("isLocalPurchase", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("isEntitlementActive", new TableInfo.Column("isEntitlementActive", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("willRenew", new TableInfo.Column("willRenew", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("activeUntilMillisec", new TableInfo.Column("activeUntilMillisec", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isGracePeriod", new TableInfo.Column("isGracePeriod", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isAccountHold", new TableInfo.Column("isAccountHold", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isAcknowledged", new TableInfo.Column("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("autoResumeTimeMillis", new TableInfo.Column("autoResumeTimeMillis", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysSubscriptions = new HashSet(0);
                final HashSet _indicesSubscriptions = new HashSet(0);
                final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
                final TableInfo _existingSubscriptions = TableInfo.read(db, "subscriptions");
                // TableInfo.equals compares columns, types, nullability, keys, foreign keys and
                // indices, so any drift from the expected shape fails validation. The message
                // lists both the expected and the found shape.
                if (!_infoSubscriptions.equals(_existingSubscriptions)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscriptions(tv.accedo.elevate.data.local.model.SubscriptionStatus).\n"
                            + " Expected:\n" + _infoSubscriptions + "\n"
                            + " Found:\n" + _existingSubscriptions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1ef04691a907ff1b56f553e8094df247", "61d99904e24896456ebec5a6ac66773a");
        // A null context throws here, before any helper is built.
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        // The factory from the configuration builds the actual SQLite helper; RoomOpenHelper is
        // passed in as its callback.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, only `subscriptions` is observed for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscriptions");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction runs through RoomDatabase rather than the raw handle, so Room's
            // invalidation tracking sees the delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `subscriptions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in finally, even if the delete failed; the returned cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // One entry per DAO; the DAO's empty list means no converters are needed.
        _typeConvertersMap.put(SubscriptionStatusDao.class, SubscriptionStatusDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // An empty array means this database defines no auto-migrations.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public SubscriptionStatusDao subscriptionStatusDao() {
        // Fast path without locking once the DAO exists; inside the lock the field is checked
        // again so two racing threads cannot create two DAOs.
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
