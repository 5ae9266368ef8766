package com.nordenix.bus;

import i.b.i0.a;
import i.b.n_2;

/**
 * This is a hot stream of arbitrary objects. Subscribers receive only the items sent after they
 * subscribe.
 */
public class RxBus {
    private final a<Object> bus = a.i();

    public void send(Object o) {
        bus.onNext(o);
    }

    public n_2<Object> toObservable() {
        return bus;
    }
}
