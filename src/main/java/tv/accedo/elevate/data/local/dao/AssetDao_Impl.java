/*
 * Stores, deletes and reads rows of the local_asset table, turning each row into an Asset built
 * from thirteen columns and back. The three write methods (insertOrUpdate, clearEpisodes and
 * deleteAll) each run in a database transaction started through CoroutinesRoom.execute. The
 * one-shot reads run as suspend calls that return a list, a single Asset or null. The observe
 * methods return Flows that run their query again each time local_asset is reported changed. Every
 * database call opens a child tracing span under the current Sentry span when one is active. Every
 * pooled statement is acquired before use and released when its call or Flow is done.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import tv.accedo.elevate.data.local.model.Asset;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

/**
 * Implements AssetDao against one RoomDatabase. Apart from the database handle it holds only three
 * final statement wrappers, built in the constructor and shared by all calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl implements AssetDao {
  // The database every statement, transaction and cursor in this class goes through. The Flows
  // register their table observers on it too.
  private final RoomDatabase __db;

  // Writes one Asset by trying the INSERT adapter first and falling back to the UPDATE adapter
  // when the insert hits a unique-key conflict. Used only by insertOrUpdate.
  private final EntityUpsertionAdapter<Asset> __upsertionAdapterOfAsset;

  // Reusable delete statement for one show's rows. Each acquire must be matched by a release so
  // the compiled statement can be handed to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfClearEpisodes;

  // Reusable statement that empties the whole table. It is acquired and released the same way as
  // the per-show delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wraps the SQL text and binding rules here. No statement is compiled and nothing is read
  // or written until a DAO method runs.
  public AssetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by clearEpisodes. When that showId is null, NULL is
        // bound, and "show_id = NULL" is never true in SQL, so no row is deleted.
        final String _query = "DELETE FROM local_asset WHERE show_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including rows marked as favorites and rows with a
        // watched position.
        final String _query = "DELETE FROM local_asset";
        return _query;
      }
    };
    // The insert and update adapters below must bind the thirteen entity fields in the same
    // positions, so both statements see an Asset the same way.
    this.__upsertionAdapterOfAsset = new EntityUpsertionAdapter<Asset>(new EntityInsertionAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        // A plain INSERT with no conflict clause, so an existing id makes it fail, and the
        // upsertion adapter catches that failure. Some Asset properties map to differently named
        // columns: description goes to subtitle, totalDuration to duration, bookmarkUpdateDate to
        // last_watched_at, and type to asset_type.
        return "INSERT INTO `local_asset` (`id`,`show_id`,`season_id`,`season_number`,`episode_number`,`watched_position`,`duration`,`last_watched_at`,`title`,`subtitle`,`image_url`,`asset_type`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Asset entity) {
        // Nullable text fields bind an explicit NULL, because bindString does not accept a null
        // value. Positions are 1-based and follow the column list above.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShowId());
        }
        if (entity.getSeasonId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSeasonId());
        }
        // Season and episode numbers are ints widened to long for binding. Position, duration and
        // update time are already long values.
        statement.bindLong(4, entity.getSeasonNumber());
        statement.bindLong(5, entity.getEpisodeNumber());
        statement.bindLong(6, entity.getWatchedPosition());
        statement.bindLong(7, entity.getTotalDuration());
        // last_watched_at holds getBookmarkUpdateDate. observeLatestWatchedItems and
        // observeWatchedEpisodesByShow sort on this column, newest first.
        statement.bindLong(8, entity.getBookmarkUpdateDate());
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        // The flag is stored as 1 or 0. The favorite queries match is_favorite=1, so only rows
        // saved with true are returned by them.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(13, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, id included, on the row found by the fourteenth parameter.
        // Because slot 1 and slot 14 both get the entity's id, the row's key stays the same.
        return "UPDATE `local_asset` SET `id` = ?,`show_id` = ?,`season_id` = ?,`season_number` = ?,`episode_number` = ?,`watched_position` = ?,`duration` = ?,`last_watched_at` = ?,`title` = ?,`subtitle` = ?,`image_url` = ?,`asset_type` = ?,`is_favorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Asset entity) {
        // Positions 1 to 13 are filled exactly as in the INSERT adapter. A change to one bind
        // method has to be made in the other as well.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getShowId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getShowId());
        }
        if (entity.getSeasonId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSeasonId());
        }
        statement.bindLong(4, entity.getSeasonNumber());
        statement.bindLong(5, entity.getEpisodeNumber());
        statement.bindLong(6, entity.getWatchedPosition());
        statement.bindLong(7, entity.getTotalDuration());
        statement.bindLong(8, entity.getBookmarkUpdateDate());
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getType());
        }
        // Same 1/0 encoding as in the INSERT adapter, so an update cannot write a value the
        // favorite filters would miss.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // Parameter 14 is the WHERE key. A null id binds NULL here and updates no row, since "id =
        // NULL" matches nothing.
        if (entity.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getId());
        }
      }
    });
  }

  // Suspends the caller and runs the callable through CoroutinesRoom.execute. The true argument
  // marks it as a transactional write. Returns Unit once the upsert has committed, or throws what
  // the upsert threw.
  @Override
  public Object insertOrUpdate(final Asset asset, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span;
        // Sentry.getSpan gives the span currently active for this thread, or null. A child span is
        // made only when a parent exists, so later span calls all check for null.
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          // The operation name is the same in every method of this class, and the description is
          // always the AssetDao interface name, so spans from different methods are told apart
          // only by their position in the trace.
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // The transaction covers the insert attempt and any fallback update, so both commit
        // together or neither does.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfAsset.upsert(asset);
          // Marking success must come before endTransaction in the finally block. If upsert
          // throws, this line is skipped and endTransaction rolls the change back, and the span is
          // finished without the OK status.
          __db.setTransactionSuccessful();
          if (span != null) {
            span.setStatus(SpanStatus.OK);
          }
          // Kotlin suspend functions returning Unit complete with this singleton.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (span != null) {
            span.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes every row whose show_id equals showId, in one transaction. Rows of other shows are
  // untouched, and so are rows with a NULL show_id.
  @Override
  public Object clearEpisodes(final String showId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // acquire hands back the shared compiled statement. The argument is bound before the
        // transaction begins, and binding does not touch the table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEpisodes.acquire();
        int _argIndex = 1;
        if (showId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, showId);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded. Deleting zero rows, for example for an unknown
          // show, completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) {
            span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction commits only if setTransactionSuccessful ran. A failed delete
          // rolls back.
          __db.endTransaction();
          if (span != null) {
            span.finish();
          }
          // Released last, inside finally, so the shared statement is returned even when the
          // delete throws. Otherwise the next caller would have to compile a separate copy.
          __preparedStmtOfClearEpisodes.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the table in one transaction. Any Flow built over local_asset is expected to be
  // notified and to emit empty or null results afterwards.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // No argument to bind, so the statement runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) {
            span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (span != null) {
            span.finish();
          }
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row matching both showId and assetType. The query has no watched_position
  // condition, so rows at position 0 are included. The result list is in whatever order SQLite
  // returns the rows.
  @Override
  public Object getWatchedEpisodes(final String showId, final String assetType,
      final Continuation<? super List<Asset>> continuation) {
    // Takes a query object from Room's shared pool, sized for two arguments. It must be released
    // exactly once, which the finally block in the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE show_id=? AND asset_type=?", 2);
    int _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    // The second placeholder gets assetType. Like showId, a null value binds NULL, and the
    // equality test then matches no row, giving an empty list.
    _argIndex = 2;
    if (assetType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetType);
    }
    // A new signal is created for each call and handed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // The cursor covers the whole result set. The false flag asks DBUtil not to copy it into a
        // separate in-memory window.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a renamed column fails loudly instead of reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          // Presized from the row count. With no matching rows the loop never runs and an empty
          // list is returned, never null.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            // Every text column is null-checked, because the Asset constructor receives null for a
            // missing value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            // Number columns are read without a null check, so a NULL stored in one of them would
            // come back as 0.
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value counts as favorite. For example, 1 gives true and 0 gives
            // false.
            _tmpIsFavorite = _tmp != 0;
            // Arguments follow the table's column order. The subtitle column supplies the
            // description argument, and duration supplies the total-duration argument.
            _item = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor, span and pooled query are all released in finally, so an exception during
          // mapping leaves nothing held open.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one row by id and asset_type. It returns null when no row matches both values. If
  // several rows match, only the first is read.
  @Override
  public Object getEpisode(final String episodeId, final String episodeType,
      final Continuation<? super Asset> continuation) {
    // Both placeholders must match. A row with the right id but a different asset_type yields
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE id=? AND asset_type=?", 2);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    if (episodeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeType);
    }
    // A fresh signal per call, as in getWatchedEpisodes. Each invocation stands alone.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // Opened inside the callable, so the query runs wherever CoroutinesRoom.execute dispatches
        // it, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final Asset _result;
          // moveToFirst returns false on an empty result, and that case becomes a null Asset
          // instead of an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // The same nonzero rule as the list readers: a stored 2 would also read as true.
            _tmpIsFavorite = _tmp != 0;
            _result = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
          } else {
            // A null result resumes the suspend caller with null, so callers must handle a missing
            // episode.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (span != null) {
            span.finish();
          }
          // Returned to the pool only after the cursor is closed, so a reused query never has an
          // open cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same SQL and the same mapping as getEpisode. For equal arguments both return the same
  // row, whatever the Asset represents.
  @Override
  public Object getMovie(final String movieId, final String movieType,
      final Continuation<? super Asset> continuation) {
    // Filters on id and asset_type just like getEpisode, so passing the wrong type string yields
    // null even for a stored id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE id=? AND asset_type=?", 2);
    int _argIndex = 1;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    _argIndex = 2;
    if (movieType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieType);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final Asset _result;
          // Reads only the first row. Any later rows with the same id and type are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _result = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
          } else {
            // No stored row for this id and type resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (span != null) {
            span.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns all rows whose is_favorite column is exactly 1, in table order, as a one-time
  // snapshot. observeFavorites runs the same query as a Flow.
  @Override
  public Object getFavoriteAssets(final Continuation<? super List<Asset>> continuation) {
    // Zero arguments, so the pool entry needs no binding before use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE is_favorite=1", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Read-only and outside any transaction, like the other one-shot reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row becomes a new Asset. Nothing is cached between calls, so repeated calls
            // return separate objects.
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (span != null) {
            span.finish();
          }
          // Returned to the pool right after this single run, because a one-shot read never runs
          // the query again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Emits the list of rows with a positive watched_position, newest last_watched_at first. The
  // Flow queries again each time local_asset is reported changed. Changes made through
  // insertOrUpdate, clearEpisodes or deleteAll touch local_asset, so each of them leads to a fresh
  // list.
  @Override
  public Flow<List<Asset>> observeLatestWatchedItems() {
    // Acquired once when the Flow is built and reused for every emission. For that reason it is
    // released in finalize instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE watched_position > 0 ORDER BY last_watched_at DESC", 0);
    // The table array names what to watch. A write to local_asset makes the Flow run the callable
    // again. For example, a row whose position changes from 0 to 1200 starts appearing in the next
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // Each emission opens a new cursor on the same pooled query, and the cursor is closed
        // before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          // A table with no watched rows emits an empty list. The Flow does not end.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
            _result.add(_item);
          }
          // The returned list is a fresh object on each run, so consumers never see it change
          // under them.
          return _result;
        } finally {
          // Only the cursor and span are closed here. The query stays acquired for later reruns of
          // this Flow.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      // Runs when the callable object is garbage collected. The pooled query stays held as long as
      // the Flow keeps a reference to the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one show's rows with a positive watched_position, newest first, and emits again whenever
  // local_asset changes. The show id is fixed when the Flow is created, so watching another show
  // needs a new Flow.
  @Override
  public Flow<List<Asset>> observeWatchedEpisodesByShow(final String showId) {
    // One placeholder for the show. The watched_position and ordering conditions match
    // observeLatestWatchedItems.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE show_id=? AND watched_position > 0 ORDER BY last_watched_at DESC", 1);
    int _argIndex = 1;
    // A null showId binds NULL, so the Flow keeps emitting empty lists.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // The query reads the argument bound at creation time on every rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          // An empty list is emitted when the show has no row with progress.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
            _result.add(_item);
          }
          // The order from ORDER BY last_watched_at DESC carries into the list: for example,
          // update times 300, 100 and 200 come out as 300, 200, 100.
          return _result;
        } finally {
          // The query is kept, not released, so the next invalidation can run it again.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      // Releases the single query once this Flow's callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the favorite flag of one id as a nullable Boolean and emits again on every change to
  // local_asset. No stored row gives null, a stored NULL gives null, 0 gives false and any other
  // value gives true. Null therefore means the id is unknown, which is different from stored but
  // not a favorite.
  @Override
  public Flow<Boolean> observeFavorite(final String contentId) {
    // Selects a single column, so the reader uses index 0 instead of a name lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT is_favorite FROM local_asset WHERE id = ?", 1);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_asset"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          // An empty result is not an error. The emitted value becomes null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Read as a boxed Integer so a SQL NULL stays null instead of turning into 0 and then
            // false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // For example, a stored 1 emits true, a stored 0 emits false, and a NULL column emits
            // null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      // Same lifetime rule as the other Flows: the query is held until the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the same rows as getFavoriteAssets, emitting the whole list again after every change
  // to local_asset.
  @Override
  public Flow<List<Asset>> observeFavorites() {
    // No arguments, and acquired once for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE is_favorite=1", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_asset"}, new Callable<List<Asset>>() {
      @Override
      public List<Asset> call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          // An empty list is emitted when nothing is marked as favorite, for example right after
          // deleteAll.
          final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Asset _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // The flag is decoded even though the WHERE clause already requires 1, so every
            // emitted Asset reports true.
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and span are closed after each run. The query itself is left for the next
          // rerun.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row with this id, or null when it is absent, and emits again on every change to
  // local_asset. The query checks neither asset_type nor watched_position, so any stored row with
  // the id is emitted, including one at position 0.
  @Override
  public Flow<Asset> observeWatchedMovie(final String movieId) {
    // A single placeholder for the id, bound once below for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_asset WHERE id=?", 1);
    int _argIndex = 1;
    // A null movieId binds NULL, so the Flow only ever emits null.
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"local_asset"}, new Callable<Asset>() {
      @Override
      public Asset call() throws Exception {
        ISpan span;
        ISpan parent = Sentry.getSpan();
        if (parent != null) {
          span = parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.AssetDao");
        } else {
          span = null;
        }
        // Every rerun queries the table again through the same pooled query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
          final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
          final int _cursorIndexOfWatchedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "watched_position");
          final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBookmarkUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watched_at");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final Asset _result;
          // Only the first row is mapped. When the row is deleted, for example by deleteAll, the
          // next emission is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpSeasonId;
            if (_cursor.isNull(_cursorIndexOfSeasonId)) {
              _tmpSeasonId = null;
            } else {
              _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
            }
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final long _tmpWatchedPosition;
            _tmpWatchedPosition = _cursor.getLong(_cursorIndexOfWatchedPosition);
            final long _tmpTotalDuration;
            _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
            final long _tmpBookmarkUpdateDate;
            _tmpBookmarkUpdateDate = _cursor.getLong(_cursorIndexOfBookmarkUpdateDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _result = new Asset(_tmpId,_tmpShowId,_tmpSeasonId,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpWatchedPosition,_tmpTotalDuration,_tmpBookmarkUpdateDate,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpType,_tmpIsFavorite);
          } else {
            // Null is emitted as a value, not as an error, so collectors keep receiving later
            // changes.
            _result = null;
          }
          return _result;
        } finally {
          // The query stays acquired after this run and is released only in finalize.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      // Releases the pooled query once the Flow's callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a String, int, long or boolean read and
  // written directly above, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
