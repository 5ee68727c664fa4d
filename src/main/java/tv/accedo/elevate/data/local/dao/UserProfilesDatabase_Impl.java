/*
 * Implements UserProfilesDatabase on Room at schema version 1 with the `sbt-user` and
 * `sbt-profiles` tables. The open helper's delegate holds the create, drop, open and validate
 * steps that Room calls when the file is made, opened or migrated, and validation compares each
 * table on disk with the expected columns. The invalidation tracker watches both tables, the two
 * DAOs are built lazily once per database object, and clearAllTables empties both tables in one
 * transaction.
 */
package tv.accedo.elevate.data.local.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database sbt-user-profiles at schema version 1: the `sbt-user` and `sbt-profiles` tables
 * that UserDao_Impl and ProfileDao_Impl read and write.
 */
public final class UserProfilesDatabase_Impl extends UserProfilesDatabase {
    /**
     * Volatile so that a DAO published under the lock in userDao is seen fully built by threads
     * that read it without taking the lock.
     */
    private volatile UserDao _userDao;

    private volatile ProfileDao _profileDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is compared with the version stored in the file; a difference sends Room down
        // the migration path, which can end in dropAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Ten NOT NULL TEXT columns keyed by id; the hyphenated table name needs backticks
                // to be a valid SQLite identifier.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sbt-user` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `emailId` TEXT NOT NULL, `defaultProfileId` TEXT NOT NULL, `firstSocialName` TEXT NOT NULL, `lastSocialName` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Eleven TEXT columns plus parentalLock as INTEGER, all NOT NULL and keyed by id;
                // parentUserId has no foreign key, so the schema itself does not tie profiles to
                // users.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sbt-profiles` (`id` TEXT NOT NULL, `parentUserId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageId` TEXT NOT NULL, `profileType` TEXT NOT NULL, `maxParentalRating` TEXT NOT NULL, `parentalLock` INTEGER NOT NULL, `pin` TEXT NOT NULL, `subtitleConfig` TEXT NOT NULL, `audioLanguage` TEXT NOT NULL, `createdAtDateTimeString` TEXT NOT NULL, `updatedAtDateTimeString` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This row's hash must equal the identity hash passed to RoomOpenHelper below, or
                // the next open fails Room's integrity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edb2ee11a2c26e0d22f02062748f2530')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops both tables for a destructive migration; Room then calls createAllTables
                // to rebuild them empty.
                db.execSQL("DROP TABLE IF EXISTS `sbt-user`");
                db.execSQL("DROP TABLE IF EXISTS `sbt-profiles`");
                // mCallbacks is null when the builder registered no callback; otherwise each
                // callback hears of the data loss after the drop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker and the callbacks run, so the database
                // object already has it when they use it.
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
                // Removes FTS sync triggers before migration steps run; the create statements
                // above declare no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, SQL type, the not-null flag and the position in the
                // primary key (1 for id, 0 for every other column), with no default value.
                final HashMap<String, TableInfo.Column> _columnsSbtUser = new HashMap<String, TableInfo.Column>(10);
                _columnsSbtUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSbtUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("emailId", new TableInfo.Column("emailId", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("defaultProfileId", new TableInfo.Column("defaultProfileId", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("firstSocialName", new TableInfo.Column("firstSocialName", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("lastSocialName", new TableInfo.Column("lastSocialName", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsSbtUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                final TableInfo _infoSbtUser = new TableInfo("sbt-user", _columnsSbtUser, new HashSet(0), new HashSet(0));
                // Reads the table as the file actually holds it, so a file with another schema is
                // caught at open rather than by a failing query.
                final TableInfo _existingSbtUser = TableInfo.read(db, "sbt-user");
                // Any difference in columns, keys or indices fails validation with a message
                // naming the entity class and showing expected and found tables; Room then refuses
                // to open the database.
                if (!_infoSbtUser.equals(_existingSbtUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "sbt-user(tv.accedo.elevate.data.local.model.UserEntity).\n"
                            + " Expected:\n" + _infoSbtUser + "\n"
                            + " Found:\n" + _existingSbtUser);
                }
                // The same check for `sbt-profiles`, with twelve columns, where parentalLock is
                // the only INTEGER one.
                final HashMap<String, TableInfo.Column> _columnsSbtProfiles = new HashMap<String, TableInfo.Column>(12);
                _columnsSbtProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSbtProfiles.put("parentUserId", new TableInfo.Column("parentUserId", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("profileType", new TableInfo.Column("profileType", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("maxParentalRating", new TableInfo.Column("maxParentalRating", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("parentalLock", new TableInfo.Column("parentalLock", "INTEGER", true, 0, null, 1));
                _columnsSbtProfiles.put("pin", new TableInfo.Column("pin", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("subtitleConfig", new TableInfo.Column("subtitleConfig", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("audioLanguage", new TableInfo.Column("audioLanguage", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("createdAtDateTimeString", new TableInfo.Column("createdAtDateTimeString", "TEXT", true, 0, null, 1));
                _columnsSbtProfiles.put("updatedAtDateTimeString", new TableInfo.Column("updatedAtDateTimeString", "TEXT", true, 0, null, 1));
                final TableInfo _infoSbtProfiles = new TableInfo("sbt-profiles", _columnsSbtProfiles, new HashSet(0), new HashSet(0));
                final TableInfo _existingSbtProfiles = TableInfo.read(db, "sbt-profiles");
                if (!_infoSbtProfiles.equals(_existingSbtProfiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "sbt-profiles(tv.accedo.elevate.data.local.model.ProfileEntity).\n"
                            + " Expected:\n" + _infoSbtProfiles + "\n"
                            + " Found:\n" + _existingSbtProfiles);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "edb2ee11a2c26e0d22f02062748f2530", "ddc6d4e843877d0479cf9815cecd20d2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; observers registered for either table name are notified
        // after writes to that table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "sbt-user", "sbt-profiles");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table half cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sbt-user`");
            _db.execSQL("DELETE FROM `sbt-profiles`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when the caller
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs, and below no auto-migrations, because version 1 has
        // nothing to migrate from.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public UserDao userDao() {
        // The fast path skips the lock once the DAO exists; the re-check inside the lock stops two
        // threads that both saw null from building two instances.
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDao_Impl(this);
            }
            return _userDao;
        }
    }

    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        }
        synchronized (this) {
            if (_profileDao == null) {
                _profileDao = new ProfileDao_Impl(this);
            }
            return _profileDao;
        }
    }
}
