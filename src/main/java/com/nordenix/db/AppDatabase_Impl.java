package com.nordenix.db;

import androidx.room.g_2;
import androidx.room.j_2;
import androidx.room.l_2;

import com.nordenix.db.dao.CartItemDao;
import com.nordenix.db.dao.CartItemDao_Impl;
import com.nordenix.db.dao.CartStatusDao;
import com.nordenix.db.dao.CartStatusDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile CartItemDao _cartItemDao;

  private volatile CartStatusDao _cartStatusDao;

  @Override
  public CartItemDao cartItemDao() {
    if (_cartItemDao != null) {
      return _cartItemDao;
    } else {
      synchronized(this) {
        if(_cartItemDao == null) {
          _cartItemDao = new CartItemDao_Impl(this);
        }
        return _cartItemDao;
      }
    }
  }

  @Override
  public CartStatusDao cartStatusDao() {
    if (_cartStatusDao != null) {
      return _cartStatusDao;
    } else {
      synchronized(this) {
        if(_cartStatusDao == null) {
          _cartStatusDao = new CartStatusDao_Impl(this);
        }
        return _cartStatusDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room forbids this on the main thread; the DELETE, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final e.q.a.b _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      _db.b("DELETE FROM `cart_status`");
      // Both tables are cleared in one transaction, so a failure leaves neither half-emptied.
      _db.b("DELETE FROM `global_cart_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the write-ahead log is flushed even if a
      // delete threw.
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped whenever one is still open here.
      if (!_db.M()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  protected g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The invalidation tracker watches exactly these two tables. A new entity table must be added
    // here or its observers never fire.
    return new g_2(this, _shadowTablesMap, _viewTables, "cart_status","global_cart_item");
  }

  @Override
  protected e.q.a.c createOpenHelper(androidx.room.a configuration) {
    // Schema version 6. It must match the version the builder expects, or Room will look for a
    // migration path.
    final l_2 _openCallback = new l_2(configuration, new l_2.a(6) {
      @Override
      public void createAllTables(e.q.a.b _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `cart_status` (`cartId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `lastClientSynced` TEXT, `deliveryFee` REAL NOT NULL, `freeShippingThreshold` REAL NOT NULL, `totalProductPrice` REAL NOT NULL, `labels` TEXT, PRIMARY KEY(`cartId`))");
        _db.b("CREATE TABLE IF NOT EXISTS `global_cart_item` (`cartLineId` TEXT, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `lastClientSync` TEXT, `storeId` TEXT, `isSynced` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isLimited` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`productId`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the one passed below. A mismatch makes Room
        // treat the file as a different schema.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1688d7146798b5c401dbad4262044c00')");
      }

      @Override
      public void dropAllTables(e.q.a.b _db) {
        _db.b("DROP TABLE IF EXISTS `cart_status`");
        _db.b("DROP TABLE IF EXISTS `global_cart_item`");
        // Registered database callbacks are told after the tables are dropped, so they see the
        // empty state.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b) mCallbacks.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void onCreate(e.q.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onOpen(e.q.a.b _db) {
        // Stores the open handle before tracker setup and callbacks, since both may use the
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((j_2.b) mCallbacks.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(e.q.a.b _db) {
        androidx.room.t.c.a(_db);
      }

      @Override
      public void onPostMigrate(e.q.a.b _db) {
      }

      // Compares the expected columns with what SQLite reports for each table. The first mismatch
      // ends the check with a message naming the table, so a missed migration fails on open.
      @Override
      protected l_2.b onValidateSchema(e.q.a.b _db) {
        final HashMap<String, androidx.room.t.g_2.a> _columnsCartStatus = new HashMap<String, androidx.room.t.g_2.a>(7);
        // Arguments are name, type, not-null, primary-key position (1 = first key column, 0 =
        // none), default value and source flag.
        _columnsCartStatus.put("cartId", new androidx.room.t.g_2.a("cartId", "TEXT", true, 1, null, 1));
        _columnsCartStatus.put("isDeleted", new androidx.room.t.g_2.a("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsCartStatus.put("lastClientSynced", new androidx.room.t.g_2.a("lastClientSynced", "TEXT", false, 0, null, 1));
        _columnsCartStatus.put("deliveryFee", new androidx.room.t.g_2.a("deliveryFee", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("freeShippingThreshold", new androidx.room.t.g_2.a("freeShippingThreshold", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("totalProductPrice", new androidx.room.t.g_2.a("totalProductPrice", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("labels", new androidx.room.t.g_2.a("labels", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysCartStatus = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d> _indicesCartStatus = new HashSet<androidx.room.t.g_2.d>(0);
        final androidx.room.t.g_2 _infoCartStatus = new androidx.room.t.g_2("cart_status", _columnsCartStatus, _foreignKeysCartStatus, _indicesCartStatus);
        final androidx.room.t.g_2 _existingCartStatus = androidx.room.t.g_2.a(_db, "cart_status");
        if (!_infoCartStatus.equals(_existingCartStatus)) {
          return new l_2.b(false, "cart_status(com.nordenix.db.tables.CartStatus).\n"
                  + " Expected:\n" + _infoCartStatus + "\n"
                  + " Found:\n" + _existingCartStatus);
        }
        final HashMap<String, androidx.room.t.g_2.a> _columnsGlobalCartItem = new HashMap<String, androidx.room.t.g_2.a>(10);
        _columnsGlobalCartItem.put("cartLineId", new androidx.room.t.g_2.a("cartLineId", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("productId", new androidx.room.t.g_2.a("productId", "TEXT", true, 1, null, 1));
        _columnsGlobalCartItem.put("quantity", new androidx.room.t.g_2.a("quantity", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("lastClientSync", new androidx.room.t.g_2.a("lastClientSync", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("storeId", new androidx.room.t.g_2.a("storeId", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("isSynced", new androidx.room.t.g_2.a("isSynced", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("isActive", new androidx.room.t.g_2.a("isActive", "INTEGER", true, 0, null, 1));
        // Must agree with MIGRATION_2_3: INTEGER NOT NULL. A nullable column there would fail this
        // check.
        _columnsGlobalCartItem.put("isLimited", new androidx.room.t.g_2.a("isLimited", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("isAvailable", new androidx.room.t.g_2.a("isAvailable", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("price", new androidx.room.t.g_2.a("price", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.t.g_2.b> _foreignKeysGlobalCartItem = new HashSet<androidx.room.t.g_2.b>(0);
        final HashSet<androidx.room.t.g_2.d> _indicesGlobalCartItem = new HashSet<androidx.room.t.g_2.d>(0);
        final androidx.room.t.g_2 _infoGlobalCartItem = new androidx.room.t.g_2("global_cart_item", _columnsGlobalCartItem, _foreignKeysGlobalCartItem, _indicesGlobalCartItem);
        final androidx.room.t.g_2 _existingGlobalCartItem = androidx.room.t.g_2.a(_db, "global_cart_item");
        if (!_infoGlobalCartItem.equals(_existingGlobalCartItem)) {
          return new l_2.b(false, "global_cart_item(com.nordenix.db.tables.GlobalCartItem).\n"
                  + " Expected:\n" + _infoGlobalCartItem + "\n"
                  + " Found:\n" + _existingGlobalCartItem);
        }
        // Only reached when both tables match.
        return new l_2.b(true, null);
      }
    }, "1688d7146798b5c401dbad4262044c00", "92ac0ac48965ad63089a3d4bdb9efda2");
    // Builds the SQLite helper from the configuration's context and name, with this callback
    // driving create, open and migrate.
    final e.q.a.c.b.a _sqliteConfig = e.q.a.c.b.a(configuration.b);
    _sqliteConfig.a(configuration.c);
    _sqliteConfig.a(_openCallback);
    final e.q.a.c _helper = configuration.a.a(_sqliteConfig.a());
    return _helper;
  }
}
