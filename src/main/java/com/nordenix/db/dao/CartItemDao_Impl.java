/*
 * Room implementation of CartItemDao that maps GlobalCartItem objects to and from global_cart_item
 * rows. The constructor builds three entity adapters (upsert, delete by productId, update by
 * productId) and three reusable delete statements; the write methods drive those. Each write
 * acquires a statement or adapter, runs it, and ends the transaction in a finally block. Reads
 * come in two kinds: blocking ones that query once on the calling thread and release their pooled
 * query, and RxJava Flowables that keep their query for repeated runs. Booleans are stored as 0/1
 * integers and turned back into booleans on read.
 */
package com.nordenix.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.nordenix.db.tables.GlobalCartItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the global_cart_item table, keyed by productId. Every write runs inside its own
 * transaction on __db, and each method first asserts that no suspending transaction is active on
 * the calling thread.
 */
public final class CartItemDao_Impl implements CartItemDao {
  /**
   * The single database that every adapter, statement and query here is bound to; the transactions
   * opened by the write methods are all on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert and insertAll; binds one GlobalCartItem's ten columns per
   * execution.
   */
  private final EntityInsertionAdapter<GlobalCartItem> __insertionAdapterOfGlobalCartItem;

  /**
   * Shared by delete(GlobalCartItem) and deleteAll(List); only the entity's productId reaches the
   * SQL, so every other field of the passed item is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GlobalCartItem> __deletionAdapterOfGlobalCartItem;

  /**
   * Used by update; rewrites all ten columns of the row whose productId equals the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<GlobalCartItem> __updateAdapterOfGlobalCartItem;

  /**
   * Reusable statement that empties the whole table; used by deleteAll().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleteInActive; it has no arguments, so nothing is bound before
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInActive;

  /**
   * Reusable statement for delete(String); its single placeholder is bound on each call before
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * All adapters and statements are created against the same __db, so their writes join the
   * transactions the methods below open on it.
   */
  public CartItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalCartItem = new EntityInsertionAdapter<GlobalCartItem>(__db) {
      @Override
      public String createQuery() {
        // REPLACE makes insert an upsert: a row with the same productId is overwritten.
        return "INSERT OR REPLACE INTO `global_cart_item` (`cartLineId`,`productId`,`quantity`,`lastClientSync`,`storeId`,`isSynced`,`isActive`,`isLimited`,`isAvailable`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled in the column order listed in createQuery: nullable strings bind
      // SQL NULL when absent, quantity binds as a long and price as a double.
      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalCartItem value) {
        if (value.getCartLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartLineId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getQuantity());
        if (value.getLastClientSync() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastClientSync());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreId());
        }
        // Each boolean is stored as 1 or 0, so isSynced true goes in as 1; the readers below turn
        // any non-zero value back into true.
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLimited() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindDouble(10, value.getPrice());
      }
    };
    this.__deletionAdapterOfGlobalCartItem = new EntityDeletionOrUpdateAdapter<GlobalCartItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `global_cart_item` WHERE `productId` = ?";
      }

      // Only productId is bound; if it is null the WHERE becomes productId = NULL, which is never
      // true in SQL, so no row is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalCartItem value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
      }
    };
    // ABORT makes a constraint violation undo this statement's changes and throw, which the
    // caller's transaction then rolls back.
    this.__updateAdapterOfGlobalCartItem = new EntityDeletionOrUpdateAdapter<GlobalCartItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `global_cart_item` SET `cartLineId` = ?,`productId` = ?,`quantity` = ?,`lastClientSync` = ?,`storeId` = ?,`isSynced` = ?,`isActive` = ?,`isLimited` = ?,`isAvailable` = ?,`price` = ? WHERE `productId` = ?";
      }

      // Parameters 1 to 10 are the new column values and 11 is the WHERE key; 2 and 11 both come
      // from getProductId, so an update always writes the same productId it matched on.
      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalCartItem value) {
        if (value.getCartLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCartLineId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        stmt.bindLong(3, value.getQuantity());
        if (value.getLastClientSync() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastClientSync());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreId());
        }
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLimited() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindDouble(10, value.getPrice());
        // The key is bound last to match the trailing ? in the WHERE clause; a null productId
        // matches no row, so nothing is updated.
        if (value.getProductId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM global_cart_item";
        return _query;
      }
    };
    // Removes every row saved with isActive false, since the adapters store false as 0.
    this.__preparedStmtOfDeleteInActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM global_cart_item WHERE isActive = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM global_cart_item WHERE productId = ?";
        return _query;
      }
    };
  }

  /**
   * All items go through one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the items already written. An empty list commits an
   * empty transaction.
   */
  @Override
  public void insertAll(final List<GlobalCartItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlobalCartItem.insert(items);
      // Marked successful only after the insert returns; the finally's endTransaction then
      // commits, or rolls back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-item counterpart of insertAll, using the same REPLACE statement in its own transaction.
   */
  @Override
  public void insert(final GlobalCartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlobalCartItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the item's productId; finding no matching row is not an error and leaves the table
   * as it was.
   */
  @Override
  public void delete(final GlobalCartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGlobalCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per item inside this single transaction, so either all the
   * listed rows go or, on a throw, none do.
   */
  @Override
  public void deleteAll(final List<GlobalCartItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGlobalCartItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A productId with no stored row updates nothing and raises no error; columns are replaced, not
   * merged, so the passed item must hold every value to keep.
   */
  @Override
  public void update(final GlobalCartItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGlobalCartItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction begins and released only after
   * endTransaction, so it goes back for reuse even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Same acquire, run and release order as deleteAll(); rows with isActive 1 stay.
   */
  @Override
  public void deleteInActive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInActive.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInActive.release(_stmt);
    }
  }

  /**
   * Deletes by id without needing an entity; the argument is bound before the transaction starts,
   * and a null id binds NULL, which deletes nothing.
   */
  @Override
  public void delete(final String productId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Runs on the calling thread without a transaction and reads only the first row the cursor
   * returns, even if the query matched more than one.
   */
  @Override
  public GlobalCartItem getBydId(final String productId) {
    final String _sql = "SELECT * FROM global_cart_item WHERE productId = ?";
    // Takes a pooled query with one argument slot; the finally below releases it so the pool can
    // hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a column missing from
      // the result throws instead of returning -1.
      final int _cursorIndexOfCartLineId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartLineId");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfLastClientSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSync");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsLimited = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLimited");
      final int _cursorIndexOfIsAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final GlobalCartItem _result;
      // No row for that productId yields null.
      if(_cursor.moveToFirst()) {
        _result = new GlobalCartItem();
        _result.setCartLineId(_cursor.getString(_cursorIndexOfCartLineId));
        _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
        // quantity is read back with getInt although it was bound with bindLong.
        _result.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _result.setLastClientSync(_cursor.getString(_cursorIndexOfLastClientSync));
        _result.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
        final boolean _tmpIsSynced;
        final int _tmp;
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        _result.setSynced(_tmpIsSynced);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final boolean _tmpIsLimited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLimited);
        _tmpIsLimited = _tmp_2 != 0;
        _result.setLimited(_tmpIsLimited);
        final boolean _tmpIsAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_3 != 0;
        _result.setAvailable(_tmpIsAvailable);
        _result.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows still marked isSynced 0 as a new list; the list is empty when every row is
   * synced or the table is empty.
   */
  @Override
  public List<GlobalCartItem> getAllNonSynced() {
    final String _sql = "SELECT * FROM global_cart_item WHERE isSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCartLineId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartLineId");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfLastClientSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSync");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsLimited = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLimited");
      final int _cursorIndexOfIsAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // Presized to the cursor's row count so adding the rows never grows the list.
      final List<GlobalCartItem> _result = new ArrayList<GlobalCartItem>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and an empty cursor
      // skips the loop.
      while(_cursor.moveToNext()) {
        final GlobalCartItem _item;
        _item = new GlobalCartItem();
        _item.setCartLineId(_cursor.getString(_cursorIndexOfCartLineId));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setLastClientSync(_cursor.getString(_cursorIndexOfLastClientSync));
        _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        _item.setSynced(_tmpIsSynced);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        final boolean _tmpIsLimited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLimited);
        _tmpIsLimited = _tmp_2 != 0;
        _item.setLimited(_tmpIsLimited);
        final boolean _tmpIsAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_3 != 0;
        _item.setAvailable(_tmpIsAvailable);
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public io.reactivex.Flowable<List<GlobalCartItem>> getAll() {
    final String _sql = "SELECT * FROM global_cart_item";
    // This query object belongs to the Flowable's Callable for its whole life and is reused on
    // every re-run, so it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable re-runs call() whenever Room sees a write to global_cart_item.
    return RxRoom.createFlowable(__db, new String[]{"global_cart_item"}, new Callable<List<GlobalCartItem>>() {
      // The pooled query is given back only when the Callable is garbage-collected, because call()
      // needs it on every re-run until then.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Each run reads the whole table into a new list; the cursor is closed after every run, but
      // _statement stays open for the next one.
      @Override
      public List<GlobalCartItem> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartLineId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartLineId");
          final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfLastClientSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSync");
          final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsLimited = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLimited");
          final int _cursorIndexOfIsAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<GlobalCartItem> _result = new ArrayList<GlobalCartItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GlobalCartItem _item;
            _item = new GlobalCartItem();
            _item.setCartLineId(_cursor.getString(_cursorIndexOfCartLineId));
            _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
            _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
            _item.setLastClientSync(_cursor.getString(_cursorIndexOfLastClientSync));
            _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _item.setSynced(_tmpIsSynced);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsLimited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLimited);
            _tmpIsLimited = _tmp_2 != 0;
            _item.setLimited(_tmpIsLimited);
            final boolean _tmpIsAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_3 != 0;
            _item.setAvailable(_tmpIsAvailable);
            _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking counterpart of getAll: the same query, read once on the calling thread, with its
   * query released right afterwards.
   */
  @Override
  public List<GlobalCartItem> getAllList() {
    final String _sql = "SELECT * FROM global_cart_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    // The cursor and query are released in finally, so a failure while mapping a row still frees
    // both.
    try {
      final int _cursorIndexOfCartLineId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartLineId");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfLastClientSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSync");
      final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsLimited = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLimited");
      final int _cursorIndexOfIsAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final List<GlobalCartItem> _result = new ArrayList<GlobalCartItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GlobalCartItem _item;
        _item = new GlobalCartItem();
        _item.setCartLineId(_cursor.getString(_cursorIndexOfCartLineId));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
        _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
        _item.setLastClientSync(_cursor.getString(_cursorIndexOfLastClientSync));
        _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        _item.setSynced(_tmpIsSynced);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        final boolean _tmpIsLimited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLimited);
        _tmpIsLimited = _tmp_2 != 0;
        _item.setLimited(_tmpIsLimited);
        final boolean _tmpIsAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIsAvailable = _tmp_3 != 0;
        _item.setAvailable(_tmpIsAvailable);
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches the whole global_cart_item table, so a write to any row, active or not, re-runs the
   * query and emits a new list of the active rows.
   */
  @Override
  public io.reactivex.Flowable<List<GlobalCartItem>> getAllActive() {
    // isActive = 1 matches rows saved with isActive true, since the adapters store true as 1.
    final String _sql = "SELECT * FROM global_cart_item WHERE isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"global_cart_item"}, new Callable<List<GlobalCartItem>>() {
      @Override
      protected void finalize() {
        // As in getAll, the query is kept for re-runs and returned to the pool only when the
        // Callable is collected.
        _statement.release();
      }

      @Override
      public List<GlobalCartItem> call() throws Exception {
        // The query runs on the thread RxRoom calls the Callable on, not on the thread that
        // subscribed.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartLineId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartLineId");
          final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfLastClientSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastClientSync");
          final int _cursorIndexOfStoreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfIsSynced = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsLimited = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLimited");
          final int _cursorIndexOfIsAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final List<GlobalCartItem> _result = new ArrayList<GlobalCartItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GlobalCartItem _item;
            _item = new GlobalCartItem();
            _item.setCartLineId(_cursor.getString(_cursorIndexOfCartLineId));
            _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
            _item.setQuantity(_cursor.getInt(_cursorIndexOfQuantity));
            _item.setLastClientSync(_cursor.getString(_cursorIndexOfLastClientSync));
            _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _item.setSynced(_tmpIsSynced);
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_1 != 0;
            _item.setActive(_tmpIsActive);
            final boolean _tmpIsLimited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLimited);
            _tmpIsLimited = _tmp_2 != 0;
            _item.setLimited(_tmpIsLimited);
            final boolean _tmpIsAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIsAvailable = _tmp_3 != 0;
            _item.setAvailable(_tmpIsAvailable);
            _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
            _result.add(_item);
          }
          // A new list is returned on every run, so downstream code can keep an earlier emission
          // unchanged.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
