/*
 * Stores and reads users in the Room table `sbt-user` and pairs each user with its child rows from
 * `sbt-profiles`. Writes go through two adapters built once in the constructor. One deletes a row
 * by `id`; the other upserts by trying an INSERT and falling back to an UPDATE keyed on `id`.
 * Reads first collect the distinct `userId` values of the user rows, then fill one list per value
 * with a second query on `parentUserId`, and attach each list to its user. Every database call
 * opens a Sentry child span when a span is active, and suspend methods run their work through
 * CoroutinesRoom.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import androidx.room.util.CursorUtil;

import tv.accedo.elevate.data.local.UserProfileConverters;
import tv.accedo.elevate.data.local.model.ProfileEntity;
import tv.accedo.elevate.data.local.model.UserEntity;
import tv.accedo.elevate.data.local.model.UserEntityWithProfiles;
import tv.accedo.elevate.domain.model.account.ProfileType;
import tv.accedo.elevate.domain.model.account.SubtitleConfig;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

/**
 * Keeps one database handle and two statement adapters that every method shares; queries are built
 * fresh per call, except the one behind the flow in observeUsers, which lives as long as that
 * flow.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database handle used for transactions, queries and invalidation tracking; every adapter below
   * is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Deletes one user row per call, matched only on the entity's `id`.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserEntity;

  /**
   * Pairs an INSERT adapter with an UPDATE adapter so one call either adds a user row or
   * overwrites the existing one.
   */
  private final EntityUpsertionAdapter __upsertionAdapterOfUserEntity;

  /**
   * Builds both adapters eagerly, so SQL text and binding code are fixed for the life of this
   * object.
   */
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the primary key takes part, so the other fields of the passed entity do not affect
        // which row is removed.
        return "DELETE FROM `sbt-user` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // A null id is bound as SQL NULL, and `id = NULL` is never true, so such a delete removes
        // no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // The upsert adapter runs the INSERT first and switches to the UPDATE below when the insert
    // hits a unique-key conflict on the row.
    this.__upsertionAdapterOfUserEntity = new EntityUpsertionAdapter<UserEntity>(new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the placeholder numbers used in bind, 1 for `id` through 10 for
        // `updatedAt`; changing one without the other shifts every value.
        return "INSERT INTO `sbt-user` (`id`,`userId`,`firstName`,`lastName`,`emailId`,`defaultProfileId`,`firstSocialName`,`lastSocialName`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each of the ten entity fields into its placeholder, writing NULL for any field that
      // is null instead of calling bindString with null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmailId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmailId());
        }
        if (entity.getDefaultProfileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDefaultProfileId());
        }
        if (entity.getFirstSocialName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFirstSocialName());
        }
        if (entity.getLastSocialName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastSocialName());
        }
        // Creation and update times are stored as the entity's date-time strings, and getUser and
        // observeUsers read them back unchanged.
        if (entity.getCreatedAtDateTimeString() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCreatedAtDateTimeString());
        }
        if (entity.getUpdatedAtDateTimeString() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdatedAtDateTimeString());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites all ten columns of the row whose `id` equals the eleventh placeholder.
        return "UPDATE `sbt-user` SET `id` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`emailId` = ?,`defaultProfileId` = ?,`firstSocialName` = ?,`lastSocialName` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      // Binds the same ten values as the insert, then binds `id` once more for the WHERE clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastName());
        }
        if (entity.getEmailId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmailId());
        }
        if (entity.getDefaultProfileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDefaultProfileId());
        }
        if (entity.getFirstSocialName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFirstSocialName());
        }
        if (entity.getLastSocialName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLastSocialName());
        }
        if (entity.getCreatedAtDateTimeString() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCreatedAtDateTimeString());
        }
        if (entity.getUpdatedAtDateTimeString() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpdatedAtDateTimeString());
        }
        // The eleventh placeholder repeats `id` for the WHERE clause, so the SET part writes the
        // same key back and only the other columns change.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    });
  }

  /**
   * Suspends until the row is deleted; the Callable runs as a write transaction through
   * CoroutinesRoom.execute.
   */
  @Override
  public Object deleteUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Sentry.getSpan returns the active span or null; a child is only opened when there is a
        // parent, which is why every later span call is null-guarded.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.UserDao") : null;
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the delete back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          // The span is marked OK only on the success path, so a failing delete still finishes its
          // span but without that status.
          if (_sentry_span != null)
            _sentry_span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction before finishing the span, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_span != null)
            _sentry_span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Suspends until the user row exists with the given values, whether it was new or already stored
   * under the same `id`.
   */
  @Override
  public Object insertOrUpdate(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // Insert-then-update runs inside the same transaction, so a failure in either step
          // leaves the table unchanged.
          __upsertionAdapterOfUserEntity.upsert(user);
          __db.setTransactionSuccessful();
          if (_sentry_span != null)
            _sentry_span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
            _sentry_span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Returns the user whose `userId` matches, with its profiles, or null when no row matches.
   */
  @Override
  public Object getUser(final String userId, final Continuation<? super UserEntityWithProfiles> $completion) {
    // Filters on `userId`, not on the primary key `id` used by delete and upsert.
    final String _sql = "Select * from `sbt-user` where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and `userId = NULL` never matches, so the result is then
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal is handed to CoroutinesRoom.execute so the read is tied to the calling
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag runs the read inside a transaction, which lets the user query and the profile
    // query below see the same state of both tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserEntityWithProfiles>() {
      @Override
      @Nullable
      public UserEntityWithProfiles call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.UserDao") : null;
        __db.beginTransaction();
        try {
          // The true argument lets DBUtil copy the result into memory, so the first scan and the
          // rewind below work on a stable cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // getColumnIndexOrThrow fails fast if the table lacks one of these columns instead of
            // reading the wrong column later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfDefaultProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfileId");
            final int _cursorIndexOfFirstSocialName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSocialName");
            final int _cursorIndexOfLastSocialName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSocialName");
            final int _cursorIndexOfCreatedAtDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAtDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Maps each distinct `userId` to the list that will hold its profiles; the lists are
            // filled in place by the helper.
            final ArrayMap<String, ArrayList<ProfileEntity>> _collectionProfile = new ArrayMap<String, ArrayList<ProfileEntity>>();
            // The first pass over the cursor only gathers keys, so profiles for every matching
            // user are fetched in one batch before any entity is built.
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfUserId);
              // Duplicate `userId` values reuse the existing list, so two rows with the same value
              // share one list of profiles.
              if (_collectionProfile.get(_key) == null) {
                _collectionProfile.put(_key, new ArrayList<ProfileEntity>());
              }
            }
            // Rewinds to before the first row, so the cursor can be read again after the key scan.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map with matching `sbt-profiles` rows; keys with no profiles
            // keep their empty list.
            _internalfetchRelationshipsForProfiles(_collectionProfile);
            final UserEntityWithProfiles _result;
            // Only the first matching row becomes the result; further rows with the same `userId`
            // are read in the key scan but not returned.
            if (_cursor.moveToFirst()) {
              final UserEntity _tmpUser;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpEmailId;
              if (_cursor.isNull(_cursorIndexOfEmailId)) {
                _tmpEmailId = null;
              } else {
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
              }
              final String _tmpDefaultProfileId;
              if (_cursor.isNull(_cursorIndexOfDefaultProfileId)) {
                _tmpDefaultProfileId = null;
              } else {
                _tmpDefaultProfileId = _cursor.getString(_cursorIndexOfDefaultProfileId);
              }
              final String _tmpFirstSocialName;
              if (_cursor.isNull(_cursorIndexOfFirstSocialName)) {
                _tmpFirstSocialName = null;
              } else {
                _tmpFirstSocialName = _cursor.getString(_cursorIndexOfFirstSocialName);
              }
              final String _tmpLastSocialName;
              if (_cursor.isNull(_cursorIndexOfLastSocialName)) {
                _tmpLastSocialName = null;
              } else {
                _tmpLastSocialName = _cursor.getString(_cursorIndexOfLastSocialName);
              }
              final String _tmpCreatedAtDateTimeString;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDateTimeString)) {
                _tmpCreatedAtDateTimeString = null;
              } else {
                _tmpCreatedAtDateTimeString = _cursor.getString(_cursorIndexOfCreatedAtDateTimeString);
              }
              final String _tmpUpdatedAtDateTimeString;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDateTimeString)) {
                _tmpUpdatedAtDateTimeString = null;
              } else {
                _tmpUpdatedAtDateTimeString = _cursor.getString(_cursorIndexOfUpdatedAtDateTimeString);
              }
              _tmpUser = new UserEntity(_tmpId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmailId,_tmpDefaultProfileId,_tmpFirstSocialName,_tmpLastSocialName,_tmpCreatedAtDateTimeString,_tmpUpdatedAtDateTimeString);
              final ArrayList<ProfileEntity> _tmpProfilesCollection;
              // Looks up the profile list by this row's `userId` again, the same key used when the
              // map was built.
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
              _tmpProfilesCollection = _collectionProfile.get(_tmpKey);
              // The map lookup can return null only if the key was never added, so this branch
              // falls back to an empty profile list.
              if (_tmpProfilesCollection == null) {
                _result = new UserEntityWithProfiles(_tmpUser, new ArrayList<ProfileEntity>());
              } else {
                _result = new UserEntityWithProfiles(_tmpUser, _tmpProfilesCollection);
              }
            } else {
              // No matching row yields null instead of an exception.
              _result = null;
            }
            // Marks the read transaction successful, so endTransaction commits instead of rolling
            // back.
            __db.setTransactionSuccessful();
            if (_sentry_span != null)
              _sentry_span.setStatus(SpanStatus.OK);
            return _result;
          } finally {
            // The cursor is closed and the pooled query is released after each single call, since
            // this statement is not reused.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
            _sentry_span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Returns a flow of every user with its profiles; collecting it runs the query, and it runs
   * again whenever Room reports a change to either listed table.
   */
  @Override
  public Flow<List<UserEntityWithProfiles>> observeUsers() {
    final String _sql = "Select * from `sbt-user`";
    // Acquired once for the whole life of the flow and reused on every re-run, so it is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so changing only a profile still emits a fresh list of users.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sbt-profiles","sbt-user"}, new Callable<List<UserEntityWithProfiles>>() {
      @Override
      @NonNull
      public List<UserEntityWithProfiles> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.UserDao") : null;
        // Unlike getUser, this callable opens no transaction of its own; the true flag passed to
        // createFlow controls that instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfDefaultProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultProfileId");
            final int _cursorIndexOfFirstSocialName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSocialName");
            final int _cursorIndexOfLastSocialName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSocialName");
            final int _cursorIndexOfCreatedAtDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAtDateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // Same two-pass scheme as getUser: gather distinct `userId` keys, load all their
            // profiles at once, then build entities.
            final ArrayMap<String, ArrayList<ProfileEntity>> _collectionProfile = new ArrayMap<String, ArrayList<ProfileEntity>>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfUserId);
              if (_collectionProfile.get(_key) == null) {
                _collectionProfile.put(_key, new ArrayList<ProfileEntity>());
              }
            }
            // Rewinds so the second loop starts at the first row again.
            _cursor.moveToPosition(-1);
            _internalfetchRelationshipsForProfiles(_collectionProfile);
            // Presizes the list to the row count, since each row yields exactly one entry.
            final List<UserEntityWithProfiles> _result = new ArrayList<UserEntityWithProfiles>(_cursor.getCount());
            // Second pass builds one entry per row, including rows whose `userId` repeats an
            // earlier one.
            while (_cursor.moveToNext()) {
              final UserEntityWithProfiles _item;
              final UserEntity _tmpUser;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpEmailId;
              if (_cursor.isNull(_cursorIndexOfEmailId)) {
                _tmpEmailId = null;
              } else {
                _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
              }
              final String _tmpDefaultProfileId;
              if (_cursor.isNull(_cursorIndexOfDefaultProfileId)) {
                _tmpDefaultProfileId = null;
              } else {
                _tmpDefaultProfileId = _cursor.getString(_cursorIndexOfDefaultProfileId);
              }
              final String _tmpFirstSocialName;
              if (_cursor.isNull(_cursorIndexOfFirstSocialName)) {
                _tmpFirstSocialName = null;
              } else {
                _tmpFirstSocialName = _cursor.getString(_cursorIndexOfFirstSocialName);
              }
              final String _tmpLastSocialName;
              if (_cursor.isNull(_cursorIndexOfLastSocialName)) {
                _tmpLastSocialName = null;
              } else {
                _tmpLastSocialName = _cursor.getString(_cursorIndexOfLastSocialName);
              }
              final String _tmpCreatedAtDateTimeString;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDateTimeString)) {
                _tmpCreatedAtDateTimeString = null;
              } else {
                _tmpCreatedAtDateTimeString = _cursor.getString(_cursorIndexOfCreatedAtDateTimeString);
              }
              final String _tmpUpdatedAtDateTimeString;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDateTimeString)) {
                _tmpUpdatedAtDateTimeString = null;
              } else {
                _tmpUpdatedAtDateTimeString = _cursor.getString(_cursorIndexOfUpdatedAtDateTimeString);
              }
              _tmpUser = new UserEntity(_tmpId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmailId,_tmpDefaultProfileId,_tmpFirstSocialName,_tmpLastSocialName,_tmpCreatedAtDateTimeString,_tmpUpdatedAtDateTimeString);
              final ArrayList<ProfileEntity> _tmpProfilesCollection;
              // Reads the key again from the current row to find the list filled for this user.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
              _tmpProfilesCollection = _collectionProfile.get(_tmpKey_1);
              // Keeps every entry's profile list non-null, even if the key is missing from the
              // map.
              if (_tmpProfilesCollection == null) {
                _item = new UserEntityWithProfiles(_tmpUser, new ArrayList<ProfileEntity>());
              } else {
                _item = new UserEntityWithProfiles(_tmpUser, _tmpProfilesCollection);
              }
              _result.add(_item);
            }
            // An empty table gives an empty list, not null.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The span finishes on every run but has no OK status set here.
          if (_sentry_span != null)
            _sentry_span.finish();
        }
      }

      // Releases the shared statement back to Room's pool only when the Callable is collected by
      // the garbage collector, because each flow re-run needs it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in the map with the `sbt-profiles` rows whose `parentUserId` equals that
   * list's key; it adds to the given lists and returns nothing.
   */
  private void _internalfetchRelationshipsForProfiles(@NonNull final ArrayMap<String, ArrayList<ProfileEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query; the caller's loops then find nothing to look up.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys
    if (_map.size() > 999) {
      // The batch map holds the same list objects as the outer map, so profiles added during a
      // batch land in the caller's lists.
      final ArrayMap<String, ArrayList<ProfileEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProfileEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A batch of exactly 999 keys is not over the limit, so the recursive call takes the
          // single-query path below.
          _internalfetchRelationshipsForProfiles(_tmpInnerMap);
          // Clearing removes only the batch map's entries; the lists it pointed to stay filled and
          // in use by the outer map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole batch, 502 in the 2500-key example.
      if (_tmpIndex > 0) {
        _internalfetchRelationshipsForProfiles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The select list is spelled out so the fixed column positions read below line up with it.
    _stringBuilder.append("SELECT `id`,`parentUserId`,`name`,`imageId`,`profileType`,`maxParentalRating`,`parentalLock`,`pin`,`subtitleConfig`,`audioLanguage`,`createdAtDateTimeString`,`updatedAtDateTimeString` FROM `sbt-profiles` WHERE `parentUserId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One comma-separated placeholder per key
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      // Adds a comma after every placeholder but the last, so 3 keys give `?,?,?`.
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and nothing else, so the count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered in key-set order starting at 1; order does not matter for IN, only
    // that each key gets one slot.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which IN never matches, so a user with a null `userId` gets
      // an empty profile list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No in-memory copy is requested here, since this cursor is read once from front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentUserId");
      // If the column is absent, no row can be assigned to a user, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the explicit select list above, 0 for `id` through 11 for
      // `updatedAtDateTimeString`.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfParentUserId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfImageId = 3;
      final int _cursorIndexOfProfileType = 4;
      final int _cursorIndexOfMaxParentalRating_1 = 5;
      final int _cursorIndexOfParentalLock = 6;
      final int _cursorIndexOfPin = 7;
      final int _cursorIndexOfSubtitleConfig = 8;
      final int _cursorIndexOfAudioLanguage = 9;
      final int _cursorIndexOfCreatedAtDateTimeString_1 = 10;
      final int _cursorIndexOfUpdatedAtDateTimeString_1 = 11;
      while (_cursor.moveToNext()) {
        // Rows whose `parentUserId` is not a key of this map are skipped; each kept row is
        // appended to its user's list.
        final ArrayList<ProfileEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ProfileEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpParentUserId;
          if (_cursor.isNull(_cursorIndexOfParentUserId)) {
            _tmpParentUserId = null;
          } else {
            _tmpParentUserId = _cursor.getString(_cursorIndexOfParentUserId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpImageId = null;
          } else {
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
          }
          final ProfileType _tmpProfileType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfProfileType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfProfileType);
          }
          // The stored text is turned into a ProfileType by the shared converter, including when
          // the column is NULL.
          _tmpProfileType = UserProfileConverters.INSTANCE.stringToProfileType(_tmp);
          final String _tmpMaxParentalRating;
          if (_cursor.isNull(_cursorIndexOfMaxParentalRating_1)) {
            _tmpMaxParentalRating = null;
          } else {
            _tmpMaxParentalRating = _cursor.getString(_cursorIndexOfMaxParentalRating_1);
          }
          final boolean _tmpParentalLock;
          final int _tmp_1;
          // Stored as an integer where any non-zero value means locked; a NULL column reads as 0
          // and so as unlocked.
          _tmp_1 = _cursor.getInt(_cursorIndexOfParentalLock);
          _tmpParentalLock = _tmp_1 != 0;
          final String _tmpPin;
          if (_cursor.isNull(_cursorIndexOfPin)) {
            _tmpPin = null;
          } else {
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
          }
          final SubtitleConfig _tmpSubtitleConfig;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSubtitleConfig)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSubtitleConfig);
          }
          // The subtitle settings come back from one text column through the same converter
          // object.
          _tmpSubtitleConfig = UserProfileConverters.INSTANCE.stringToSubtitleConfig(_tmp_2);
          final String _tmpAudioLanguage;
          if (_cursor.isNull(_cursorIndexOfAudioLanguage)) {
            _tmpAudioLanguage = null;
          } else {
            _tmpAudioLanguage = _cursor.getString(_cursorIndexOfAudioLanguage);
          }
          final String _tmpCreatedAtDateTimeString;
          if (_cursor.isNull(_cursorIndexOfCreatedAtDateTimeString_1)) {
            _tmpCreatedAtDateTimeString = null;
          } else {
            _tmpCreatedAtDateTimeString = _cursor.getString(_cursorIndexOfCreatedAtDateTimeString_1);
          }
          final String _tmpUpdatedAtDateTimeString;
          if (_cursor.isNull(_cursorIndexOfUpdatedAtDateTimeString_1)) {
            _tmpUpdatedAtDateTimeString = null;
          } else {
            _tmpUpdatedAtDateTimeString = _cursor.getString(_cursorIndexOfUpdatedAtDateTimeString_1);
          }
          _item_1 = new ProfileEntity(_tmpId,_tmpParentUserId,_tmpName,_tmpImageId,_tmpProfileType,_tmpMaxParentalRating,_tmpParentalLock,_tmpPin,_tmpSubtitleConfig,_tmpAudioLanguage,_tmpCreatedAtDateTimeString,_tmpUpdatedAtDateTimeString);
          // Appends to the list owned by the caller's map, which is how the results reach getUser
          // and observeUsers without a return value.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally, so the cursor is released even if a converter throws while a row is
      // being built.
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: no converter class has to be supplied to this DAO, and the profile
   * converters are reached through their singleton instance.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
