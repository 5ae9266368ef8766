package com.nordenix.views.fragments;

import io.reactivex.functions.Function;

import java.util.List;

// Hands the list to the delivery details fragment and passes it on unchanged
public final class DeliveryListFunction implements Function {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final DeliveryListFunction INSTANCE = new DeliveryListFunction();

    private DeliveryListFunction() {
    }

    @Override
    public final Object apply(Object it) {
        // Returns the same list so later steps of the stream still receive it.
        List list = (List) it;
        ReviewCartDeliveryDetailsFragment.processList(list);
        return list;
    }
}
