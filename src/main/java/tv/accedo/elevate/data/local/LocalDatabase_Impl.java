/*
 * Backs the Room database that holds the local_asset and recent-searches tables. createOpenHelper
 * plugs a schema delegate into SQLite's open helper; the delegate creates the tables on first
 * open, drops them on destructive migration, and compares the schema on disk with the expected
 * columns. onOpen keeps the opened database and starts the invalidation tracker, whose table names
 * in createInvalidationTracker match the tables created here so that writes reach observers. Each
 * DAO is built lazily once per database object and kept in a volatile field. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package tv.accedo.elevate.data.local;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import tv.accedo.elevate.data.local.dao.AssetDao;
import tv.accedo.elevate.data.local.dao.AssetDao_Impl;
import tv.accedo.elevate.data.local.dao.RecentSearchDao;
import tv.accedo.elevate.data.local.dao.RecentSearchDao_Impl;

import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Set on the first call of assetDao(). It is volatile so that the unsynchronized null check in
  // the fast path sees an instance fully published by another thread.
  private volatile AssetDao _assetDao;

  // Cached the same way as _assetDao, and used by recentSearchDao().
  private volatile RecentSearchDao _recentSearchDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate receives schema version 2. The two strings passed after the delegate are the
    // identity hashes that Room checks against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The column types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, or a freshly created database would fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_asset` (`id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_url` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table name contains a hyphen, so every SQL statement here quotes it with backticks.
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent-searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchQuery` TEXT NOT NULL, `lastSearchedAt` INTEGER NOT NULL, `profileId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must stay equal to the first hash string passed to RoomOpenHelper below;
        // changing one without the other makes the stored identity disagree with the expected one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b6ce876a67ab7e45f79a0599a5a03c6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two app tables are dropped and room_master_table stays. Registered callbacks
        // are told afterwards so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `local_asset`");
        db.execSQL("DROP TABLE IF EXISTS `recent-searches`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // This null guard, like the same guard in the sibling hooks, covers a database that was
        // built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Storing the handle first makes it available to the tracker setup and to the callbacks
        // that follow.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. It removes full-text-search sync triggers, which the two
        // plain tables here do not define.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // Describes the expected local_asset table. Each Column gets a name, a type, a not-null
        // flag and a primary-key position (1 for id only, 0 for every other column), then no
        // default value and one more flag.
        final HashMap<String, TableInfo.Column> _columnsLocalAsset =
            new HashMap<String, TableInfo.Column>(13);
        _columnsLocalAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocalAsset.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("season_id", new TableInfo.Column("season_id", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("season_number", new TableInfo.Column("season_number", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("episode_number", new TableInfo.Column("episode_number", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("watched_position", new TableInfo.Column("watched_position", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("last_watched_at", new TableInfo.Column("last_watched_at", "INTEGER", true, 0, null, 1));
        _columnsLocalAsset.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("asset_type", new TableInfo.Column("asset_type", "TEXT", true, 0, null, 1));
        _columnsLocalAsset.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLocalAsset = new HashSet(0);
        final HashSet _indicesLocalAsset = new HashSet(0);
        final TableInfo _infoLocalAsset = new TableInfo("local_asset", _columnsLocalAsset, _foreignKeysLocalAsset, _indicesLocalAsset);
        // TableInfo.read inspects the table that is actually on disk. The comparison covers
        // columns, foreign keys and indices, so a changed type or an extra index on the device
        // makes validation fail, and the message shows the expected shape next to the found one.
        final TableInfo _existingLocalAsset = TableInfo.read(db, "local_asset");
        if (!_infoLocalAsset.equals(_existingLocalAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "local_asset(tv.accedo.elevate.data.local.model.Asset).\n"
                  + " Expected:\n" + _infoLocalAsset + "\n"
                  + " Found:\n" + _existingLocalAsset);
        }
        // The same check runs for recent-searches. Validation returns at the first table that does
        // not match, so only that table appears in the message.
        final HashMap<String, TableInfo.Column> _columnsRecentSearches =
            new HashMap<String, TableInfo.Column>(4);
        _columnsRecentSearches.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentSearches.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", true, 0, null, 1));
        _columnsRecentSearches.put("lastSearchedAt", new TableInfo.Column("lastSearchedAt", "INTEGER", true, 0, null, 1));
        _columnsRecentSearches.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysRecentSearches =
            new HashSet(0);
        final HashSet _indicesRecentSearches =
            new HashSet(0);
        final TableInfo _infoRecentSearches = new TableInfo("recent-searches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        final TableInfo _existingRecentSearches = TableInfo.read(db, "recent-searches");
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return new RoomOpenHelper.ValidationResult(false, "recent-searches(tv.accedo.elevate.data.local.model.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7b6ce876a67ab7e45f79a0599a5a03c6", "56051bc02e037ea06a624697ac5178f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The helper itself comes from the factory carried in the configuration, so the SQLite
    // implementation can change while this callback stays the same.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and the tracker watches only
    // the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_asset","recent-searches");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the deletes, the checkpoint and VACUUM block on I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so observers see the two tables emptied together or
      // not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_asset`");
      _db.execSQL("DELETE FROM `recent-searches`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The checkpoint writes the write-ahead log back into the main
      // file, and VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO, the type converters its implementation asks for.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list from getAutoMigrations are both
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AssetDao assetDao() {
    // Double-checked locking: the volatile read avoids taking the lock once the DAO is set, and
    // the second check inside synchronized stops two threads from each building an AssetDao_Impl.
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    // Uses the same double-checked pattern as assetDao().
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }
}
