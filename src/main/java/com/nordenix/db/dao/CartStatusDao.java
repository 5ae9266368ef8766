package com.nordenix.db.dao;

import com.nordenix.db.tables.CartStatus;

import io.reactivex.Flowable;

import java.util.List;

public interface CartStatusDao {
    /**
     * Replaces the row with the same cartId, if there is one.
     */
    void insert(CartStatus cartStatus);

    void update(CartStatus cartStatus);

    /**
     * After this, getFirst returns null until a row is inserted again.
     */
    void deleteAll();

    /**
     * Returns null when the table is empty.
     */
    CartStatus getFirst();

    Flowable<List<CartStatus>> getAll();
}
