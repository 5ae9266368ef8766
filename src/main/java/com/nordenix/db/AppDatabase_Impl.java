/*
 * Supplies AppDatabase's schema and DAO wiring. createOpenHelper provides the SQL that creates
 * version 6 of cart_status and global_cart_item, a schema check run when Room opens the file, and
 * forwarding of lifecycle events to registered RoomDatabase.Callback listeners. Each DAO is
 * created on first request and reused after that. createInvalidationTracker registers both tables
 * for change tracking. clearAllTables empties both tables in one transaction and then compacts the
 * file.
 */
package com.nordenix.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.nordenix.db.dao.CartItemDao;
import com.nordenix.db.dao.CartItemDao_Impl;
import com.nordenix.db.dao.CartStatusDao;
import com.nordenix.db.dao.CartStatusDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked fast path see a fully built DAO; the second null check under the
   * lock stops two racing threads from each creating one.
   */
  private volatile CartItemDao _cartItemDao;

  /**
   * Filled lazily by cartStatusDao in the same way as _cartItemDao.
   */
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
    // Rejects a main-thread call unless main-thread queries were allowed on the builder, as
    // AppDatabase's builder does.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Neither table declares foreign keys, so the delete order does not matter; both deletes
      // commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_status`");
      _db.execSQL("DELETE FROM `global_cart_item`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed delete still releases the transaction. The
      // checkpoint moves write-ahead-log pages into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer transaction from the caller is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of either named table are notified after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart_status","global_cart_item");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // 6 is the schema version stored in the file and compared on open to choose between creating,
    // migrating or validating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_status` (`cartId` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `lastClientSynced` TEXT, `deliveryFee` REAL NOT NULL, `freeShippingThreshold` REAL NOT NULL, `totalProductPrice` REAL NOT NULL, `labels` TEXT, PRIMARY KEY(`cartId`))");
        // productId is the primary key, so each product has at most one row, while cartLineId may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `global_cart_item` (`cartLineId` TEXT, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `lastClientSync` TEXT, `storeId` TEXT, `isSynced` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isLimited` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `price` REAL NOT NULL, PRIMARY KEY(`productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Later opens compare this stored hash with the first hash passed to RoomOpenHelper, so
        // the two literals must change together with the table SQL.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1688d7146798b5c401dbad4262044c00')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cart_status`");
        _db.execSQL("DROP TABLE IF EXISTS `global_cart_item`");
        // mCallbacks is null when no callback was added to the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker installed before the callbacks run, so they see a
        // database that is ready to use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCartStatus = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // The arguments are name, SQL type, NOT NULL, position in the primary key (0 means not
        // part of it) and default. For example, cartId is TEXT NOT NULL and is the first and only
        // key column.
        _columnsCartStatus.put("cartId", new androidx.room.util.TableInfo.Column("cartId", "TEXT", true, 1, null, 1));
        _columnsCartStatus.put("isDeleted", new androidx.room.util.TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
        _columnsCartStatus.put("lastClientSynced", new androidx.room.util.TableInfo.Column("lastClientSynced", "TEXT", false, 0, null, 1));
        _columnsCartStatus.put("deliveryFee", new androidx.room.util.TableInfo.Column("deliveryFee", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("freeShippingThreshold", new androidx.room.util.TableInfo.Column("freeShippingThreshold", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("totalProductPrice", new androidx.room.util.TableInfo.Column("totalProductPrice", "REAL", true, 0, null, 1));
        _columnsCartStatus.put("labels", new androidx.room.util.TableInfo.Column("labels", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCartStatus = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCartStatus = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCartStatus = new androidx.room.util.TableInfo("cart_status", _columnsCartStatus, _foreignKeysCartStatus, _indicesCartStatus);
        // TableInfo.read reads the schema actually on disk. A mismatch returns false with both
        // descriptions, which makes the open fail instead of running queries against the wrong
        // columns.
        final androidx.room.util.TableInfo _existingCartStatus = androidx.room.util.TableInfo.read(_db, "cart_status");
        if (!_infoCartStatus.equals(_existingCartStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_status(com.nordenix.db.tables.CartStatus).\n"
                  + " Expected:\n" + _infoCartStatus + "\n"
                  + " Found:\n" + _existingCartStatus);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsGlobalCartItem = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsGlobalCartItem.put("cartLineId", new androidx.room.util.TableInfo.Column("cartLineId", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("productId", new androidx.room.util.TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        _columnsGlobalCartItem.put("quantity", new androidx.room.util.TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("lastClientSync", new androidx.room.util.TableInfo.Column("lastClientSync", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("storeId", new androidx.room.util.TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsGlobalCartItem.put("isSynced", new androidx.room.util.TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("isActive", new androidx.room.util.TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("isLimited", new androidx.room.util.TableInfo.Column("isLimited", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("isAvailable", new androidx.room.util.TableInfo.Column("isAvailable", "INTEGER", true, 0, null, 1));
        _columnsGlobalCartItem.put("price", new androidx.room.util.TableInfo.Column("price", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysGlobalCartItem = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesGlobalCartItem = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoGlobalCartItem = new androidx.room.util.TableInfo("global_cart_item", _columnsGlobalCartItem, _foreignKeysGlobalCartItem, _indicesGlobalCartItem);
        final androidx.room.util.TableInfo _existingGlobalCartItem = androidx.room.util.TableInfo.read(_db, "global_cart_item");
        // Reached only if cart_status passed, since the first mismatch returns at once.
        if (!_infoGlobalCartItem.equals(_existingGlobalCartItem)) {
          return new RoomOpenHelper.ValidationResult(false, "global_cart_item(com.nordenix.db.tables.GlobalCartItem).\n"
                  + " Expected:\n" + _infoGlobalCartItem + "\n"
                  + " Found:\n" + _existingGlobalCartItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1688d7146798b5c401dbad4262044c00", "92ac0ac48965ad63089a3d4bdb9efda2");
    // The file name comes from the configuration, so this is nordenix_database as set in
    // AppDatabase; the factory builds a helper that routes open events through _openCallback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }
}
