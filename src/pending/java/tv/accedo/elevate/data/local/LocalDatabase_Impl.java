package tv.accedo.elevate.data.local;

import androidx.room.f0_2;
import androidx.room.g0_2;
import androidx.room.h0_2;
import androidx.room.j_2;
import androidx.room.u_2;

import c7.b_2;
import c7.d_2;
import c7.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s4.b0_2;

import tv.accedo.elevate.data.local.dao.AssetDao;
import tv.accedo.elevate.data.local.dao.AssetDao_Impl;
import tv.accedo.elevate.data.local.dao.RecentSearchDao;
import tv.accedo.elevate.data.local.dao.RecentSearchDao_Impl;

import z6.a;
import z6.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  private volatile AssetDao _assetDao;

  private volatile RecentSearchDao _recentSearchDao;

  @Override
  public f_2 createOpenHelper(j_2 config) {
    // The open callback carries the schema, so edits to the CREATE TABLE statements and
    // onValidateSchema must be made together.
    final h0_2 _openCallback = new h0_2(config, new f0_2(2) {
      @Override
      public void createAllTables(b_2 db) {
        db.l("CREATE TABLE IF NOT EXISTS `local_asset` (`id` TEXT NOT NULL, `show_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_number` INTEGER NOT NULL, `episode_number` INTEGER NOT NULL, `watched_position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_url` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table name contains a hyphen, so every statement naming it has to keep the backtick
        // quoting.
        db.l("CREATE TABLE IF NOT EXISTS `recent-searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchQuery` TEXT NOT NULL, `lastSearchedAt` INTEGER NOT NULL, `profileId` TEXT NOT NULL)");
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must stay equal to the first hash string passed to h0_2 below;
        // changing one without the other makes the stored identity disagree with the expected one.
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b6ce876a67ab7e45f79a0599a5a03c6')");
      }

      @Override
      public void dropAllTables(b_2 db) {
        // Only the two data tables are dropped; room_master_table is left in place.
        db.l("DROP TABLE IF EXISTS `local_asset`");
        db.l("DROP TABLE IF EXISTS `recent-searches`");
        // Callbacks hear about the destructive migration only after both drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(b_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(b_2 db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so they all see the
        // opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(b_2 db) {
        xg.b_2.o(db);
      }

      @Override
      public void onPostMigrate(b_2 db) {
      }

      @Override
      public g0_2 onValidateSchema(
          b_2 db) {
        final HashMap<String, a> _columnsLocalAsset =
            new HashMap<String, a>(13);
        // Only the primary-key column gets 1 as the first argument, matching PRIMARY KEY(`id`)
        // above.
        _columnsLocalAsset.put("id", new a(1, "id", "TEXT", null, true, 1));
        _columnsLocalAsset.put("show_id", new a(0, "show_id", "TEXT", null, true, 1));
        _columnsLocalAsset.put("season_id", new a(0, "season_id", "TEXT", null, true, 1));
        _columnsLocalAsset.put("season_number", new a(0, "season_number", "INTEGER", null, true, 1));
        _columnsLocalAsset.put("episode_number", new a(0, "episode_number", "INTEGER", null, true, 1));
        _columnsLocalAsset.put("watched_position", new a(0, "watched_position", "INTEGER", null, true, 1));
        _columnsLocalAsset.put("duration", new a(0, "duration", "INTEGER", null, true, 1));
        _columnsLocalAsset.put("last_watched_at", new a(0, "last_watched_at", "INTEGER", null, true, 1));
        _columnsLocalAsset.put("title", new a(0, "title", "TEXT", null, true, 1));
        _columnsLocalAsset.put("subtitle", new a(0, "subtitle", "TEXT", null, true, 1));
        _columnsLocalAsset.put("image_url", new a(0, "image_url", "TEXT", null, true, 1));
        _columnsLocalAsset.put("asset_type", new a(0, "asset_type", "TEXT", null, true, 1));
        _columnsLocalAsset.put("is_favorite", new a(0, "is_favorite", "INTEGER", null, true, 1));
        final HashSet _foreignKeysLocalAsset = new HashSet(0);
        final HashSet _indicesLocalAsset = new HashSet(0);
        final e_2 _infoLocalAsset = new e_2("local_asset", _columnsLocalAsset, _foreignKeysLocalAsset, _indicesLocalAsset);
        final e_2 _existingLocalAsset = e_2.a(db, "local_asset");
        // Any mismatch in columns, keys or indices fails validation, and the message shows both
        // the expected and the found layout.
        if (!_infoLocalAsset.equals(_existingLocalAsset)) {
          return new g0_2(false, "local_asset(tv.accedo.elevate.data.local.model.Asset).\n"
                  + " Expected:\n" + _infoLocalAsset + "\n"
                  + " Found:\n" + _existingLocalAsset);
        }
        final HashMap<String, a> _columnsRecentSearches =
            new HashMap<String, a>(4);
        // As above, only the AUTOINCREMENT primary key column gets 1 as the first argument.
        _columnsRecentSearches.put("id", new a(1, "id", "INTEGER", null, true, 1));
        _columnsRecentSearches.put("searchQuery", new a(0, "searchQuery", "TEXT", null, true, 1));
        _columnsRecentSearches.put("lastSearchedAt", new a(0, "lastSearchedAt", "INTEGER", null, true, 1));
        _columnsRecentSearches.put("profileId", new a(0, "profileId", "TEXT", null, true, 1));
        final HashSet _foreignKeysRecentSearches =
            new HashSet(0);
        final HashSet _indicesRecentSearches =
            new HashSet(0);
        final e_2 _infoRecentSearches = new e_2("recent-searches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
        final e_2 _existingRecentSearches = e_2.a(db, "recent-searches");
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return new g0_2(false, "recent-searches(tv.accedo.elevate.data.local.model.RecentSearchEntity).\n"
                  + " Expected:\n" + _infoRecentSearches + "\n"
                  + " Found:\n" + _existingRecentSearches);
        }
        // Validation succeeds only when both tables matched.
        return new g0_2(true, null);
      }
    }, "7b6ce876a67ab7e45f79a0599a5a03c6", "56051bc02e037ea06a624697ac5178f5");
    final d_2 _sqliteConfig = new d_2(config.a, config.b, _openCallback);
    return config.c.y(_sqliteConfig);
  }

  @Override
  public u_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the real table names exactly, hyphen included, or changes to that
    // table go unnoticed.
    return new u_2(this, _shadowTablesMap, _viewTables, "local_asset","recent-searches");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.l("DELETE FROM `local_asset`");
      _db.l("DELETE FROM `recent-searches`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, so they still run when a delete throws. The
      // checkpoint cursor is closed at once because only its side effect matters. SQLite refuses
      // VACUUM inside an open transaction, so it has to come after endTransaction.
      super.endTransaction();
      _db.b0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.k0()) {
        _db.l("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<b0_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations are registered.
    return Arrays.asList();
  }

  @Override
  public AssetDao assetDao() {
    // The field is volatile, and the second null check runs under the lock, so racing callers
    // still get a single DAO instance.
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
