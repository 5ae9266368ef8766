/*
 * Stores and reads CartStatus rows in the cart_status table through Room. The constructor builds
 * three reusable statement holders: an insert-or-replace, an update keyed by cartId, and a
 * delete-all. All of them share one StringMapConverter, which turns the labels map into a single
 * text column and back. insert, update and deleteAll each run inside a transaction on the calling
 * thread, and getFirst reads one row synchronously. getAll returns a Flowable that runs the query
 * again whenever Room reports that cart_status has changed.
 */
package com.nordenix.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.nordenix.db.tables.CartStatus;
import com.nordenix.db.utils.StringMapConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Bind indexes in each adapter must follow the placeholder order of that adapter's SQL; a
 * reordered column list with unchanged bind calls would write values into the wrong columns.
 */
public final class CartStatusDao_Impl implements CartStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CartStatus> __insertionAdapterOfCartStatus;

  /**
   * One converter instance serves inserts, updates and both reads, so the text written for labels
   * is parsed back by the same converter.
   */
  private final StringMapConverter __stringMapConverter = new StringMapConverter();

  private final EntityDeletionOrUpdateAdapter<CartStatus> __updateAdapterOfCartStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an insert whose cartId already exists deletes the old row and writes
    // the new one instead of failing on the primary key.
    this.__insertionAdapterOfCartStatus = new EntityInsertionAdapter<CartStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cart_status` (`cartId`,`isDeleted`,`lastClientSynced`,`deliveryFee`,`freeShippingThreshold`,`totalProductPrice`,`labels`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartStatus value) {
        if (value.getCartId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartId());
        }
        final int _tmp;
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0; the reads below turn any
        // nonzero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getLastClientSynced() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastClientSynced());
        }
        stmt.bindDouble(4, value.getDeliveryFee());
        stmt.bindDouble(5, value.getFreeShippingThreshold());
        stmt.bindDouble(6, value.getTotalProductPrice());
        final String _tmp_1;
        // The whole labels map goes into column 7 as one string; when the converter yields null,
        // the column gets SQL NULL.
        _tmp_1 = __stringMapConverter.mapToString(value.getLabels());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    // The row to change is found by the cartId in the WHERE clause. If no row has that id, the
    // statement changes nothing. OR ABORT stops the statement on a constraint violation.
    this.__updateAdapterOfCartStatus = new EntityDeletionOrUpdateAdapter<CartStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cart_status` SET `cartId` = ?,`isDeleted` = ?,`lastClientSynced` = ?,`deliveryFee` = ?,`freeShippingThreshold` = ?,`totalProductPrice` = ?,`labels` = ? WHERE `cartId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartStatus value) {
        if (value.getCartId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartId());
        }
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getLastClientSynced() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastClientSynced());
        }
        stmt.bindDouble(4, value.getDeliveryFee());
        stmt.bindDouble(5, value.getFreeShippingThreshold());
        stmt.bindDouble(6, value.getTotalProductPrice());
        final String _tmp_1;
        _tmp_1 = __stringMapConverter.mapToString(value.getLabels());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Placeholder 8 belongs to the WHERE clause and takes the same cartId as column 1, so the
        // matched row keeps its key.
        if (value.getCartId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCartId());
        }
      }
    };
    // SharedSQLiteStatement keeps the compiled DELETE for reuse across deleteAll calls; every
    // acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_status";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CartStatus cartStatus) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartStatus.insert(cartStatus);
      // The transaction commits only if it is marked successful before endTransaction; if the
      // insert throws, endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CartStatus cartStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; it returns a changed-row count, which this
      // method discards.
      __updateAdapterOfCartStatus.handle(cartStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CartStatus getFirst() {
    // With no ORDER BY, SQLite chooses which row LIMIT 1 returns when more than one exists.
    final String _sql = "SELECT * FROM cart_status LIMIT 1";
    // Takes a pooled query object with zero bind arguments; the release in finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so the mapping survives a change in column
      // order, but a missing column throws.
      final int _cursorIndexOfCartId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLastClientSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSynced");
      final int _cursorIndexOfDeliveryFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
      final int _cursorIndexOfFreeShippingThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freeShippingThreshold");
      final int _cursorIndexOfTotalProductPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalProductPrice");
      final int _cursorIndexOfLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final CartStatus _result;
      // An empty table leaves moveToFirst false, and the method returns null rather than an empty
      // CartStatus.
      if(_cursor.moveToFirst()) {
        _result = new CartStatus();
        _result.setCartId(_cursor.getString(_cursorIndexOfCartId));
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        _result.setLastClientSynced(_cursor.getString(_cursorIndexOfLastClientSynced));
        _result.setDeliveryFee(_cursor.getDouble(_cursorIndexOfDeliveryFee));
        _result.setFreeShippingThreshold(_cursor.getDouble(_cursorIndexOfFreeShippingThreshold));
        _result.setTotalProductPrice(_cursor.getDouble(_cursorIndexOfTotalProductPrice));
        final String _tmpLabels;
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        // stringToMap reverses the mapToString call used when binding, restoring the labels map
        // from column 7.
        _result.setLabels(__stringMapConverter.stringToMap(_tmpLabels));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, and both happen
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Flowable<List<CartStatus>> getAll() {
    final String _sql = "SELECT * FROM cart_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable runs call() once on subscription and again each time the cart_status table is
    // invalidated. Writes through insert, update or deleteAll therefore push a fresh list to
    // subscribers.
    return RxRoom.createFlowable(__db, new String[]{"cart_status"}, new Callable<List<CartStatus>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CartStatus> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
          final int _cursorIndexOfIsDeleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfLastClientSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSynced");
          final int _cursorIndexOfDeliveryFee = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryFee");
          final int _cursorIndexOfFreeShippingThreshold = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "freeShippingThreshold");
          final int _cursorIndexOfTotalProductPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalProductPrice");
          final int _cursorIndexOfLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          // The list is sized to the cursor's row count up front.
          final List<CartStatus> _result = new ArrayList<CartStatus>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; an empty
          // table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final CartStatus _item;
            _item = new CartStatus();
            _item.setCartId(_cursor.getString(_cursorIndexOfCartId));
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            _item.setLastClientSynced(_cursor.getString(_cursorIndexOfLastClientSynced));
            _item.setDeliveryFee(_cursor.getDouble(_cursorIndexOfDeliveryFee));
            _item.setFreeShippingThreshold(_cursor.getDouble(_cursorIndexOfFreeShippingThreshold));
            _item.setTotalProductPrice(_cursor.getDouble(_cursorIndexOfTotalProductPrice));
            final String _tmpLabels;
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            _item.setLabels(__stringMapConverter.stringToMap(_tmpLabels));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
