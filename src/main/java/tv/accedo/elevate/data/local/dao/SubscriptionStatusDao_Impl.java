/*
 * Stores subscription records in the `subscriptions` table through Room, with each boolean written
 * as 1 or 0 and read back as a non-zero test. insertAll and deleteAll run their SQL inside a
 * transaction on a coroutine through CoroutinesRoom.execute, while getAll returns a Flow that runs
 * the SELECT again whenever the subscriptions table changes. Each method wraps its database work
 * in a Sentry child span when a parent span is active, and finishes that span in a finally block.
 * The RoomDatabase given to the constructor is shared by every method, and the constructor also
 * builds the reusable insert and delete statements.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;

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

import tv.accedo.elevate.data.local.model.SubscriptionStatus;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

public final class SubscriptionStatusDao_Impl implements SubscriptionStatusDao {
  /**
   * Database handle used for transactions, for queries and as the owner of both reusable
   * statements below.
   */
  private final RoomDatabase __db;

  /**
   * Binds one SubscriptionStatus to the insert statement; insertAll hands it the whole list.
   */
  private final EntityInsertionAdapter<SubscriptionStatus> __insertionAdapterOfSubscriptionStatus;

  /**
   * Single DELETE statement, reused across calls; each use must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionStatusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionStatus = new EntityInsertionAdapter<SubscriptionStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a primaryKey of 0 as NULL, so key 0 stores NULL in that column while
        // key 7 stores 7. OR REPLACE overwrites a row whose key already exists instead of failing
        // on the conflict.
        return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`userId`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`product`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isGracePeriod`,`isAccountHold`,`isPaused`,`isAcknowledged`,`autoResumeTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubscriptionStatus entity) {
        // Placeholder positions 1 to 15 must follow the column order in createQuery, or values
        // land in the wrong columns.
        statement.bindLong(1, entity.getPrimaryKey());
        // Nullable strings go through bindNull rather than bindString, keeping SQL NULL distinct
        // from a text value.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getSubscriptionStatusJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubscriptionStatusJson());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; getAll turns them back with a
        // != 0 test.
        _tmp = entity.getSubAlreadyOwned() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isLocalPurchase() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        if (entity.getProduct() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProduct());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPurchaseToken());
        }
        final int _tmp_2;
        _tmp_2 = entity.isEntitlementActive() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getWillRenew() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        // The millisecond timestamp is bound as a long with no conversion, and getAll reads it
        // back with getLong.
        statement.bindLong(10, entity.getActiveUntilMillisec());
        final int _tmp_4;
        _tmp_4 = entity.isGracePeriod() ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isAccountHold() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isPaused() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.isAcknowledged() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        statement.bindLong(15, entity.getAutoResumeTimeMillis());
      }
    };
    // The SQL has no placeholders, so one prepared statement serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptions";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SubscriptionStatus> subscriptions,
      final Continuation<? super Unit> arg1) {
    // Passing true marks the work as transactional, so Room runs the callable on its transaction
    // context and suspends the caller until it ends.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // A child span is only started when a parent span exists; otherwise span stays null
            // and every span call is skipped.
            final ISpan parentSpan = Sentry.getSpan();
            ISpan span = null;
            if (parentSpan != null) {
              span = parentSpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.SubscriptionStatusDao");
            }
            // The list is inserted as one unit: if any row throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row written so far.
            __db.beginTransaction();
            try {
              __insertionAdapterOfSubscriptionStatus.insert(subscriptions);
              __db.setTransactionSuccessful();
              if (span != null) {
                span.setStatus(SpanStatus.OK);
              }
              return Unit.INSTANCE;
            } finally {
              // endTransaction runs in finally so the transaction closes on both success and
              // exception, and the span is finished either way.
              __db.endTransaction();
              if (span != null) {
                span.finish();
              }
            }
          }
        }, arg1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            final ISpan parentSpan = Sentry.getSpan();
            ISpan span = null;
            if (parentSpan != null) {
              span = parentSpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.SubscriptionStatusDao");
            }
            // The statement is acquired before the transaction and released last in finally, so it
            // returns to the shared slot even when the delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
              // Removes every row in the table; an empty table simply affects zero rows.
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
              // Release comes after endTransaction so the statement is not handed to another
              // caller while this transaction is still open.
              __preparedStmtOfDeleteAll.release(_stmt);
            }
          }
        }, arg0);
  }

  @Override
  public Flow<List<SubscriptionStatus>> getAll() {
    final String _sql = "SELECT * FROM subscriptions";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what Room watches: any write to subscriptions, including insertAll
    // and deleteAll, makes the Flow run this callable again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subscriptions"}, new Callable<List<SubscriptionStatus>>() {
      @Override
      public List<SubscriptionStatus> call() throws Exception {
        final ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
          span = parentSpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.SubscriptionStatusDao");
        }
        // Each emission opens a fresh cursor over the current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query; a missing column throws instead
          // of returning -1.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
          final int _cursorIndexOfSubAlreadyOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "subAlreadyOwned");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
          final int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
          final int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
          final int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final int _cursorIndexOfIsAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "isAcknowledged");
          final int _cursorIndexOfAutoResumeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResumeTimeMillis");
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<SubscriptionStatus> _result = new ArrayList<SubscriptionStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionStatus _item;
            final int _tmpPrimaryKey;
            // primaryKey is read back as an int even though bind writes it with bindLong.
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final String _tmpUserId;
            // Checking isNull first keeps a stored NULL as null instead of reading it as a string.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpSubscriptionStatusJson;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatusJson)) {
              _tmpSubscriptionStatusJson = null;
            } else {
              _tmpSubscriptionStatusJson = _cursor.getString(_cursorIndexOfSubscriptionStatusJson);
            }
            final boolean _tmpSubAlreadyOwned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubAlreadyOwned);
            // Any non-zero value reads as true, for example a stored 1 gives true and 0 gives
            // false.
            _tmpSubAlreadyOwned = _tmp != 0;
            final boolean _tmpIsLocalPurchase;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocalPurchase);
            _tmpIsLocalPurchase = _tmp_1 != 0;
            final String _tmpProduct;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            }
            final boolean _tmpIsEntitlementActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEntitlementActive);
            _tmpIsEntitlementActive = _tmp_2 != 0;
            final boolean _tmpWillRenew;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWillRenew);
            _tmpWillRenew = _tmp_3 != 0;
            final long _tmpActiveUntilMillisec;
            _tmpActiveUntilMillisec = _cursor.getLong(_cursorIndexOfActiveUntilMillisec);
            final boolean _tmpIsGracePeriod;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGracePeriod);
            _tmpIsGracePeriod = _tmp_4 != 0;
            final boolean _tmpIsAccountHold;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAccountHold);
            _tmpIsAccountHold = _tmp_5 != 0;
            final boolean _tmpIsPaused;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_6 != 0;
            final boolean _tmpIsAcknowledged;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAcknowledged);
            _tmpIsAcknowledged = _tmp_7 != 0;
            final long _tmpAutoResumeTimeMillis;
            _tmpAutoResumeTimeMillis = _cursor.getLong(_cursorIndexOfAutoResumeTimeMillis);
            // Constructor arguments follow the same column order as the insert binding, so field
            // order in both places must stay in step.
            _item = new SubscriptionStatus(_tmpPrimaryKey,_tmpUserId,_tmpSubscriptionStatusJson,_tmpSubAlreadyOwned,_tmpIsLocalPurchase,_tmpProduct,_tmpPurchaseToken,_tmpIsEntitlementActive,_tmpWillRenew,_tmpActiveUntilMillisec,_tmpIsGracePeriod,_tmpIsAccountHold,_tmpIsPaused,_tmpIsAcknowledged,_tmpAutoResumeTimeMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if building a row throws.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      // When the callable is finalized, the acquired query object is returned to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps straight to a string, integer or long with no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
