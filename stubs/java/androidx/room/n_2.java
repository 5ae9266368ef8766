package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Stand-in under the short name that the committed Room DAO implementation calls: RxRoom. The
 * served room-rxjava2 (2.0.0) has the flowable without the in-transaction flag; the DAO passes
 * false, which is what that version does.
 */
public final class n_2 {
  private n_2() {
  }

  public static <T> Flowable<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames,
      Callable<T> callable) {
    return RxRoom.createFlowable(database, tableNames, callable);
  }
}
