/*
 * Stores and reads one-time product purchase records in the oneTimeProductPurchases table through
 * Room. insertAll and deleteAll run as suspending writes inside a transaction, while getAll
 * returns a Flow that runs its query again whenever that table changes. Each database callback
 * opens a child Sentry span under the current span when there is one, and finishes it in a finally
 * block. The two writes also mark the span OK on success. The insertion adapter and the delete
 * statement are built once in the constructor and reused on every call.
 */
package tv.accedo.elevate.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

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

import tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OneTimeProductPurchaseStatusDao_Impl implements OneTimeProductPurchaseStatusDao {
  // The database that every statement and transaction in this DAO runs against, as passed in at
  // construction.
  private final RoomDatabase __db;

  // Builds INSERT OR REPLACE statements, so a row whose primary key already exists is overwritten
  // rather than raising a conflict.
  private final EntityInsertionAdapter<OneTimeProductPurchaseStatus> __insertionAdapterOfOneTimeProductPurchaseStatus;

  // A shared DELETE statement that is acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OneTimeProductPurchaseStatusDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOneTimeProductPurchaseStatus = new EntityInsertionAdapter<OneTimeProductPurchaseStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an entity whose key is 0. A key such as 5 is bound
        // unchanged and, under OR REPLACE, overwrites the row that has key 5.
        return "INSERT OR REPLACE INTO `oneTimeProductPurchases` (`primaryKey`,`userId`,`isLocalPurchase`,`isAlreadyOwned`,`product`,`purchaseToken`,`isEntitlementActive`,`isAcknowledged`,`isConsumed`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OneTimeProductPurchaseStatus entity) {
        // Indices 1 to 10 follow the column order in createQuery. Reordering one side without the
        // other writes values into the wrong columns.
        statement.bindLong(1, entity.getPrimaryKey());
        // Nullable strings need bindNull, and booleans are stored as 1 or 0.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        final int _tmp = entity.isLocalPurchase() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isAlreadyOwned() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getProduct() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProduct());
        }
        if (entity.getPurchaseToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPurchaseToken());
        }
        final int _tmp_2 = entity.isEntitlementActive() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.isAcknowledged() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4 = entity.isConsumed() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        statement.bindLong(10, entity.getQuantity());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its userId.
        final String _query = "DELETE FROM oneTimeProductPurchases";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<OneTimeProductPurchaseStatus> oneTimeProducts,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional write, so Room runs the callable on its
    // transaction executor and not on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Tracing is optional. With no active parent span, the inner span stays null and only the
        // null checks remain.
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryInnerSpan;
        if (_sentrySpan != null) {
          _sentryInnerSpan = _sentrySpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao");
        } else {
          _sentryInnerSpan = null;
        }
        // The whole list goes in one transaction, so an exception on any entity rolls back the
        // rows this call had already inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOneTimeProductPurchaseStatus.insert(oneTimeProducts);
          __db.setTransactionSuccessful();
          if (_sentryInnerSpan != null) {
            _sentryInnerSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. Finishing the
          // span here means failed calls are recorded too, just without an OK status.
          __db.endTransaction();
          if (_sentryInnerSpan != null) {
            _sentryInnerSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryInnerSpan;
        if (_sentrySpan != null) {
          _sentryInnerSpan = _sentrySpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao");
        } else {
          _sentryInnerSpan = null;
        }
        // The statement is acquired before the transaction and released last in finally, so it
        // goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentryInnerSpan != null) {
            _sentryInnerSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryInnerSpan != null) {
            _sentryInnerSpan.finish();
          }
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<OneTimeProductPurchaseStatus>> getAll() {
    final String _sql = "SELECT * FROM oneTimeProductPurchases";
    // The query takes no bind arguments. It is kept for the whole life of the Flow and released in
    // finalize rather than after one run, because the Flow runs it again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction. The table array tells the invalidation tracker which table's
    // changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"oneTimeProductPurchases"}, new Callable<List<OneTimeProductPurchaseStatus>>() {
      @Override
      public List<OneTimeProductPurchaseStatus> call() throws Exception {
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryInnerSpan;
        if (_sentrySpan != null) {
          _sentryInnerSpan = _sentrySpan.startChild("db.sql.room", "tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao");
        } else {
          _sentryInnerSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are looked up by name once per run, and a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfIsAlreadyOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlreadyOwned");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfIsAcknowledged = CursorUtil.getColumnIndexOrThrow(_cursor, "isAcknowledged");
          final int _cursorIndexOfIsConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConsumed");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          // The list is sized from the row count, so an empty table gives an empty list, not null.
          final List<OneTimeProductPurchaseStatus> _result = new ArrayList<OneTimeProductPurchaseStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OneTimeProductPurchaseStatus _item;
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final String _tmpUserId;
            // The null checks keep SQL NULL as Java null. The flags below count any nonzero
            // integer as true, so a stored 2 reads as true.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpIsLocalPurchase;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalPurchase);
            _tmpIsLocalPurchase = _tmp != 0;
            final boolean _tmpIsAlreadyOwned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAlreadyOwned);
            _tmpIsAlreadyOwned = _tmp_1 != 0;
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
            final boolean _tmpIsAcknowledged;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAcknowledged);
            _tmpIsAcknowledged = _tmp_3 != 0;
            final boolean _tmpIsConsumed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsConsumed);
            _tmpIsConsumed = _tmp_4 != 0;
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            // One entity is built per row in cursor order. The query has no ORDER BY, so the order
            // is whatever SQLite returns.
            _item = new OneTimeProductPurchaseStatus(_tmpPrimaryKey,_tmpUserId,_tmpIsLocalPurchase,_tmpIsAlreadyOwned,_tmpProduct,_tmpPurchaseToken,_tmpIsEntitlementActive,_tmpIsAcknowledged,_tmpIsConsumed,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even on an exception. This read path never sets
          // an OK status on its span.
          _cursor.close();
          if (_sentryInnerSpan != null) {
            _sentryInnerSpan.finish();
          }
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which happens after the
        // Flow is no longer referenced.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column is bound as a long, a string or null.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
