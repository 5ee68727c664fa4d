/*
 * Implements the recent-search DAO on a Room database. The constructor builds one insertion
 * adapter, one delete-by-id adapter and three shared delete statements once, and the suspend
 * methods reuse them. Each write runs through CoroutinesRoom.execute inside its own explicit
 * transaction. The two observe methods return Flows that re-run a query whenever the
 * `recent-searches` table changes, each capped at five rows with the newest lastSearchedAt first.
 * Every database call opens a child Sentry span when a parent span is active and finishes it in a
 * finally block.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import tv.accedo.elevate.data.local.model.RecentSearchEntity;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

public final class RecentSearchDao_Impl implements RecentSearchDao {
    /**
     * Database shared by every adapter and statement below; its begin/end transaction calls wrap
     * each write method.
     */
    private final RoomDatabase __db;

    /**
     * Inserts use INSERT OR ABORT, so a row whose id already exists makes the insert fail with a
     * constraint error instead of replacing the stored search.
     */
    private final EntityInsertionAdapter<RecentSearchEntity> __insertionAdapterOfRecentSearchEntity;

    private final EntityDeletionOrUpdateAdapter<RecentSearchEntity> __deletionAdapterOfRecentSearchEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOlderItems;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecentSearches;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecentSearchesForProfile;

    public RecentSearchDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentSearchEntity = new EntityInsertionAdapter<RecentSearchEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an entity id of 0 as NULL instead of 0, while a non-zero id
                // such as 7 is stored as 7.
                return "INSERT OR ABORT INTO `recent-searches` (`id`,`searchQuery`,`lastSearchedAt`,`profileId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final RecentSearchEntity entity) {
                // Parameter indexes 1 to 4 follow the column order in the INSERT above; reordering
                // either side without the other would put values in the wrong columns.
                statement.bindLong(1, entity.getId());
                // Nullable strings go through bindNull because bindString is not given null.
                if (entity.getSearchQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSearchQuery());
                }
                statement.bindLong(3, entity.getLastSearchedAt());
                if (entity.getProfileId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProfileId());
                }
            }
        };
        // The delete matches on id alone, so an entity with the right id deletes the row even if
        // its other fields differ from what is stored.
        this.__deletionAdapterOfRecentSearchEntity = new EntityDeletionOrUpdateAdapter<RecentSearchEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `recent-searches` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final RecentSearchEntity entity) {
                // Only the id is bound; with no row holding that id the delete affects zero rows
                // and raises no error.
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteOlderItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Keeps the five rows with the largest lastSearchedAt across all profiles and
                // deletes the rest. With 7 rows the 2 oldest go, and with 5 or fewer nothing is
                // deleted. One profile's searches can therefore push out another's.
                final String _query = "Delete from `recent-searches` where id NOT IN (Select id from `recent-searches` order by lastSearchedAt desc limit 5)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllRecentSearches = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from `recent-searches`";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllRecentSearchesForProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL bound to `profileId = ?` matches no row in SQL, not even rows whose
                // profileId is NULL.
                final String _query = "Delete from `recent-searches` where profileId = ?";
                return _query;
            }
        };
    }

    @Override
    public Object addSearchQueryToRecentSearches(final RecentSearchEntity searchEntity,
            final Continuation<? super Unit> $completion) {
        // The true flag has CoroutinesRoom run the callable on the database's transaction
        // dispatcher; the suspend call completes once the callable returns or throws.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // A span is created only under an active parent span; otherwise it stays null,
                // which is why every later use is null-checked.
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                // The insert commits only if setTransactionSuccessful is reached. An exception
                // from insert skips it, and endTransaction then rolls back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRecentSearchEntity.insert(searchEntity);
                    __db.setTransactionSuccessful();
                    // OK status is set only on the success path; a failing call still finishes its
                    // span, but without a status.
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction in finally commits or rolls back. The span is finished after
                    // it so that it covers the whole transaction.
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSearchQueryFromRecentSearches(final RecentSearchEntity searchEntity,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                __db.beginTransaction();
                try {
                    // handle runs the id-based DELETE bound above.
                    __deletionAdapterOfRecentSearchEntity.handle(searchEntity);
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOlderItems(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                // The statement is acquired before the transaction starts and released in finally,
                // so an exception cannot leave the shared statement held.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderItems.acquire();
                __db.beginTransaction();
                try {
                    // The affected-row count returned here is ignored; callers get Unit either
                    // way.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    // Releasing lets the next acquire reuse this compiled statement instead of
                    // building a new one.
                    __preparedStmtOfDeleteOlderItems.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllRecentSearches(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecentSearches.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row, whatever its profile.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfDeleteAllRecentSearches.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllRecentSearchesForProfile(final String profileId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                // The shared statement is rebound on each call, so the profileId from a previous
                // call never carries over.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecentSearchesForProfile.acquire();
                int _argIndex = 1;
                // A null profileId is bound as NULL and, per the query's `=` comparison, deletes
                // nothing.
                if (profileId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, profileId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfDeleteAllRecentSearchesForProfile.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<RecentSearchEntity>> observeMostRecentSearches() {
        // Unfiltered read: the five newest searches across all profiles, using the same ordering
        // and limit as the deleteOlderItems query.
        final String _sql = "Select * from `recent-searches` order by lastSearchedAt desc limit 5";
        // The query object is kept for the whole life of the Flow because every emission re-runs
        // it; it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells the invalidation tracker that a write to `recent-searches` should
        // re-run call() and emit a new list; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"recent-searches"}, new Callable<List<RecentSearchEntity>>() {
            @Override
            public List<RecentSearchEntity> call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                // The third argument false means no cancellation signal is passed, so a running
                // query is not cut short.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column indexes are looked up by name once per run; a renamed or missing
                    // column throws here rather than yielding wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
                    final int _cursorIndexOfLastSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchedAt");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    // Pre-sized to the cursor's row count, which the LIMIT keeps at five or fewer.
                    final List<RecentSearchEntity> _result = new ArrayList<RecentSearchEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecentSearchEntity _item;
                        final int _tmpId;
                        // The id is read as an int to match the entity constructor, although the
                        // insert binds it as a long.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSearchQuery;
                        // The isNull check keeps a SQL NULL as a Java null instead of relying on
                        // what getString returns for it.
                        if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
                            _tmpSearchQuery = null;
                        } else {
                            _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
                        }
                        final long _tmpLastSearchedAt;
                        _tmpLastSearchedAt = _cursor.getLong(_cursorIndexOfLastSearchedAt);
                        final String _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                        }
                        // Constructor arguments follow the order id, query, time, profile,
                        // matching the reads above.
                        _item = new RecentSearchEntity(_tmpId,_tmpSearchQuery,_tmpLastSearchedAt,_tmpProfileId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the span finished even if mapping throws; no OK
                    // status is set on read spans.
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }

            // The query is released only when this callable is finalized, since each change
            // notification reuses the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<RecentSearchEntity>> observeMostRecentSearchesForProfile(final String profileId) {
        final String _sql = "Select * from `recent-searches` where profileId = ? order by lastSearchedAt desc limit 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The profileId is bound once when the Flow is built, so every re-run filters by that same
        // value; a null profileId yields only empty lists.
        int _argIndex = 1;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[] {"recent-searches"}, new Callable<List<RecentSearchEntity>>() {
            @Override
            public List<RecentSearchEntity> call() throws Exception {
                final ISpan _parent = Sentry.getSpan();
                final ISpan _span;
                if (_parent != null) {
                    _span = _parent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.RecentSearchDao");
                } else {
                    _span = null;
                }
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
                    final int _cursorIndexOfLastSearchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSearchedAt");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
                    final List<RecentSearchEntity> _result = new ArrayList<RecentSearchEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecentSearchEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSearchQuery;
                        if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
                            _tmpSearchQuery = null;
                        } else {
                            _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
                        }
                        final long _tmpLastSearchedAt;
                        _tmpLastSearchedAt = _cursor.getLong(_cursorIndexOfLastSearchedAt);
                        final String _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                        }
                        _item = new RecentSearchEntity(_tmpId,_tmpSearchQuery,_tmpLastSearchedAt,_tmpProfileId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * An empty list tells the database class that this DAO needs no type converters; every column
     * maps directly to an int, long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
