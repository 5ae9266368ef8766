/*
 * Declares the cart-item reads and writes against global_cart_item, whose key is productId. The
 * two Flowable methods return streams, while the others return their result or act when called.
 */
package com.nordenix.db.dao;

import com.nordenix.db.tables.GlobalCartItem;

import io.reactivex.Flowable;

import java.util.List;

public interface CartItemDao {
    GlobalCartItem getBydId(String productId);

    List<GlobalCartItem> getAllNonSynced();

    Flowable<List<GlobalCartItem>> getAll();

    List<GlobalCartItem> getAllList();

    Flowable<List<GlobalCartItem>> getAllActive();


    void insertAll(List<GlobalCartItem> items);

    void insert(GlobalCartItem item);

    void update(GlobalCartItem item);

    void delete(GlobalCartItem item);

    void deleteAll(List<GlobalCartItem> items);

    void deleteAll();

    void deleteInActive();

    void delete(String productId);
}
