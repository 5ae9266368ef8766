/*
 * Delivers each sent object to every current subscriber of a PublishSubject; subscribers that join
 * later miss earlier objects.
 */
package com.nordenix.bus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class RxBus {
    private final PublishSubject<Object> bus = PublishSubject.create();

    public void send(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
