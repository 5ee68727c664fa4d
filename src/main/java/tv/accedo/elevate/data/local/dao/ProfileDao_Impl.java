/*
 * Implements profile storage for the `sbt-profiles` table as suspend functions run through
 * CoroutinesRoom.execute. Every write follows one pattern. It opens a Sentry child span when a
 * span is current, runs the statement inside a database transaction, and marks the span OK only
 * after success. In finally it ends the transaction and finishes the span. Profile type and
 * subtitle config are turned to and from text by UserProfileConverters. The parental-lock boolean
 * is stored as 1 or 0. getProfile binds its query when called, reads at most one row in the
 * callable, and releases the query there.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import tv.accedo.elevate.data.local.UserProfileConverters;
import tv.accedo.elevate.data.local.model.ProfileEntity;
import tv.accedo.elevate.domain.model.account.ProfileType;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

public final class ProfileDao_Impl implements ProfileDao {
    /**
     * Database that every adapter and statement below is created from and that all transactions
     * run on.
     */
    private final RoomDatabase __db;
    /**
     * Binds only the entity's id, so any entity with a matching id deletes the row whatever its
     * other fields hold.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProfileEntity;
    /**
     * One compiled statement reused across calls; each use acquires it, binds, executes and
     * releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProfileById;
    /**
     * Pairs an insert adapter with an update adapter: the upsert tries the INSERT and, on a
     * uniqueness conflict, runs the UPDATE for the same entity instead.
     */
    private final EntityUpsertionAdapter __upsertionAdapterOfProfileEntity;

    public ProfileDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `sbt-profiles` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, ProfileEntity profileEntity) {
                // A null id binds SQL NULL; `id` = NULL matches no row, so deleting such an entity
                // changes nothing.
                if (profileEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, profileEntity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteProfileById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete from `sbt-profiles` where id=?";
            }
        };
        this.__upsertionAdapterOfProfileEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<ProfileEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Twelve placeholders in column order; the bind indexes 1 to 12 below must follow
                // exactly this order.
                return "INSERT INTO `sbt-profiles` (`id`,`parentUserId`,`name`,`imageId`,`profileType`,`maxParentalRating`,`parentalLock`,`pin`,`subtitleConfig`,`audioLanguage`,`createdAtDateTimeString`,`updatedAtDateTimeString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, ProfileEntity profileEntity) {
                if (profileEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, profileEntity.getId());
                }
                if (profileEntity.getParentUserId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, profileEntity.getParentUserId());
                }
                if (profileEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, profileEntity.getName());
                }
                if (profileEntity.getImageId() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, profileEntity.getImageId());
                }
                // The converter may yield null, which is stored as NULL rather than as text.
                String profileTypeToString = UserProfileConverters.INSTANCE.profileTypeToString(profileEntity.getProfileType());
                if (profileTypeToString == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, profileTypeToString);
                }
                if (profileEntity.getMaxParentalRating() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, profileEntity.getMaxParentalRating());
                }
                // Stores true as 1 and false as 0; getProfile reads any nonzero value back as
                // true.
                sqliteStatement.bindLong(7, profileEntity.getParentalLock() ? 1L : 0L);
                if (profileEntity.getPin() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, profileEntity.getPin());
                }
                String subtitleConfigToString = UserProfileConverters.INSTANCE.subtitleConfigToString(profileEntity.getSubtitleConfig());
                if (subtitleConfigToString == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, subtitleConfigToString);
                }
                if (profileEntity.getAudioLanguage() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, profileEntity.getAudioLanguage());
                }
                if (profileEntity.getCreatedAtDateTimeString() == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, profileEntity.getCreatedAtDateTimeString());
                }
                if (profileEntity.getUpdatedAtDateTimeString() == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, profileEntity.getUpdatedAtDateTimeString());
                }
            }
        }, new EntityDeletionOrUpdateAdapter<ProfileEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Twelve SET placeholders followed by a thirteenth for the WHERE clause.
                return "UPDATE `sbt-profiles` SET `id` = ?,`parentUserId` = ?,`name` = ?,`imageId` = ?,`profileType` = ?,`maxParentalRating` = ?,`parentalLock` = ?,`pin` = ?,`subtitleConfig` = ?,`audioLanguage` = ?,`createdAtDateTimeString` = ?,`updatedAtDateTimeString` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, ProfileEntity profileEntity) {
                if (profileEntity.getId() == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, profileEntity.getId());
                }
                if (profileEntity.getParentUserId() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, profileEntity.getParentUserId());
                }
                if (profileEntity.getName() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, profileEntity.getName());
                }
                if (profileEntity.getImageId() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, profileEntity.getImageId());
                }
                String profileTypeToString = UserProfileConverters.INSTANCE.profileTypeToString(profileEntity.getProfileType());
                if (profileTypeToString == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, profileTypeToString);
                }
                if (profileEntity.getMaxParentalRating() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, profileEntity.getMaxParentalRating());
                }
                sqliteStatement.bindLong(7, profileEntity.getParentalLock() ? 1L : 0L);
                if (profileEntity.getPin() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, profileEntity.getPin());
                }
                String subtitleConfigToString = UserProfileConverters.INSTANCE.subtitleConfigToString(profileEntity.getSubtitleConfig());
                if (subtitleConfigToString == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindString(9, subtitleConfigToString);
                }
                if (profileEntity.getAudioLanguage() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindString(10, profileEntity.getAudioLanguage());
                }
                if (profileEntity.getCreatedAtDateTimeString() == null) {
                    sqliteStatement.bindNull(11);
                } else {
                    sqliteStatement.bindString(11, profileEntity.getCreatedAtDateTimeString());
                }
                if (profileEntity.getUpdatedAtDateTimeString() == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindString(12, profileEntity.getUpdatedAtDateTimeString());
                }
                // Binds the same id again for the WHERE clause, so the row is found by its current
                // id and the SET leaves the key unchanged.
                if (profileEntity.getId() == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindString(13, profileEntity.getId());
                }
            }
        });
    }

    /**
     * This DAO declares no required type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteProfile(final ProfileEntity profileEntity, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable as a transaction on its transaction
        // dispatcher; the explicit begin and end inside still nest within it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ISpan spanLocatorCurrent = Sentry.getSpan();
                // A child span is only opened when a span is current on the scope; otherwise it
                // stays null and every span call below is skipped.
                ISpan traceSpanStartChild = spanLocatorCurrent != null ? spanLocatorCurrent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.ProfileDao") : null;
                __db.beginTransaction();
                try {
                    // The number of deleted rows is discarded, so deleting a profile that is not
                    // stored still completes normally.
                    __deletionAdapterOfProfileEntity.handle(profileEntity);
                    // Marked successful only after the delete. If it throws, endTransaction rolls
                    // back and the span is finished without an OK status.
                    __db.setTransactionSuccessful();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteProfileById(final String profileId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ISpan spanLocatorCurrent = Sentry.getSpan();
                ISpan traceSpanStartChild = spanLocatorCurrent != null ? spanLocatorCurrent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.ProfileDao") : null;
                SupportSQLiteStatement sqliteStatementAcquire = __preparedStmtOfDeleteProfileById.acquire();
                // Binding happens before the transaction begins. A null profileId binds NULL, and
                // `id`=NULL matches no row, so nothing is deleted.
                String id = profileId;
                if (id == null) {
                    sqliteStatementAcquire.bindNull(1);
                } else {
                    sqliteStatementAcquire.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    // The affected row count is ignored; no matching row is not an error.
                    sqliteStatementAcquire.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.finish();
                    }
                    // Returns the shared statement for reuse even when execution threw, after the
                    // transaction and span are closed.
                    __preparedStmtOfDeleteProfileById.release(sqliteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrUpdate(final ProfileEntity profileEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ISpan spanLocatorCurrent = Sentry.getSpan();
                ISpan traceSpanStartChild = spanLocatorCurrent != null ? spanLocatorCurrent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.ProfileDao") : null;
                __db.beginTransaction();
                try {
                    // Inserts a new profile or, if one with the same key exists, overwrites every
                    // column with this entity's values.
                    __upsertionAdapterOfProfileEntity.upsert(profileEntity);
                    __db.setTransactionSuccessful();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object getProfile(String profileId, Continuation<? super ProfileEntity> continuation) {
        // The query is taken from Room's pool and bound here, when getProfile is called, rather
        // than when the callable runs.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("Select * from `sbt-profiles` where id=?", 1);
        if (profileId == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, profileId);
        }
        // The false flag runs the read outside a transaction; the CancellationSignal lets
        // coroutine cancellation abort the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<ProfileEntity>() {
            @Override
            public ProfileEntity call() {
                ProfileEntity profileEntity;
                boolean parentalLock;
                int pinColumn;
                ISpan spanLocatorCurrent = Sentry.getSpan();
                ISpan traceSpanStartChild = spanLocatorCurrent != null ? spanLocatorCurrent.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.ProfileDao") : null;
                // The third argument false means the cursor is not copied into memory first, so it
                // must be closed in finally below.
                Cursor cursorQuery = DBUtil.query(__db, roomSQLiteQueryAcquire, false);
                try {
                    // Column positions are looked up by name because the query selects `*`; a
                    // missing column throws instead of reading the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int parentUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parentUserId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "imageId");
                    int profileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "profileType");
                    int maxParentalRatingIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "maxParentalRating");
                    int parentalLockIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parentalLock");
                    int pinIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pin");
                    int subtitleConfigIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "subtitleConfig");
                    int audioLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "audioLanguage");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAtDateTimeString");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updatedAtDateTimeString");
                    // Only the first row is read. With no matching id, the method returns null
                    // rather than throwing.
                    if (cursorQuery.moveToFirst()) {
                        String id = cursorQuery.isNull(idIndex) ? null : cursorQuery.getString(idIndex);
                        String parentUserId = cursorQuery.isNull(parentUserIdIndex) ? null : cursorQuery.getString(parentUserIdIndex);
                        String name = cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex);
                        String imageId = cursorQuery.isNull(imageIdIndex) ? null : cursorQuery.getString(imageIdIndex);
                        String profileTypeValue = cursorQuery.isNull(profileTypeIndex) ? null : cursorQuery.getString(profileTypeIndex);
                        UserProfileConverters userProfileConverters = UserProfileConverters.INSTANCE;
                        // A null stored text is passed to the converter as is; the converter
                        // decides what profile type it maps to.
                        ProfileType profileType = userProfileConverters.stringToProfileType(profileTypeValue);
                        String maxParentalRating = cursorQuery.isNull(maxParentalRatingIndex) ? null : cursorQuery.getString(maxParentalRatingIndex);
                        // Any nonzero stored integer counts as locked, e.g. 1 gives true and 0
                        // gives false. Both branches pick the same pin column.
                        if (cursorQuery.getInt(parentalLockIndex) != 0) {
                            parentalLock = true;
                            pinColumn = pinIndex;
                        } else {
                            parentalLock = false;
                            pinColumn = pinIndex;
                        }
                        // Constructor arguments follow the table's column order; nullable text
                        // columns become null when the stored value is NULL.
                        profileEntity = new ProfileEntity(id, parentUserId, name, imageId, profileType, maxParentalRating, parentalLock, cursorQuery.isNull(pinColumn) ? null : cursorQuery.getString(pinColumn), userProfileConverters.stringToSubtitleConfig(cursorQuery.isNull(subtitleConfigIndex) ? null : cursorQuery.getString(subtitleConfigIndex)), cursorQuery.isNull(audioLanguageIndex) ? null : cursorQuery.getString(audioLanguageIndex), cursorQuery.isNull(createdAtIndex) ? null : cursorQuery.getString(createdAtIndex), cursorQuery.isNull(updatedAtIndex) ? null : cursorQuery.getString(updatedAtIndex));
                    } else {
                        profileEntity = null;
                    }
                    return profileEntity;
                } finally {
                    // Cursor, span and pooled query are all released in finally, so an exception
                    // while reading still frees them.
                    cursorQuery.close();
                    if (traceSpanStartChild != null) {
                        traceSpanStartChild.finish();
                    }
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }
}
