/*
 * Implements r5_2 by running each call except m as a task on the executor held in the p1_2
 * client's field a. The void methods queue a task and return immediately. The value methods also
 * create a fresh l0_2, pass it into the task, and then call e or g on it with a per-method wait.
 * If the result is null, they substitute a default. The only client state touched directly here is
 * the counter d, which b's fallback increments.
 */
package app.analytics.bridge;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util2.a1_2;
import app.util2.b1_2;
import app.util2.d1_2;
import app.util2.f1_2;
import app.util2.g1_2;
import app.util2.h1_2;
import app.util2.l0_2;
import app.util2.p1_2;

import app.measurement.r5_2;

/**
 * Forwards measurement calls to a {@link p1_2} client. Calls that return a value
 * wait on a result receiver with a timeout.
 */
public final class AnalyticsServiceStub implements r5_2 {
  /**
   * The client whose executor a runs every queued task; it is never reassigned after construction.
   */
  public final p1_2 delegate;

  public AnalyticsServiceStub(p1_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void a(String name) {
    p1_2 client = delegate;
    // a and h build the same d1_2 task and differ only in the trailing flag, 0 here and 1 in h.
    client.a.execute(new d1_2(client, name, 0));
  }

  @Override
  public final long b() {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new f1_2(client, receiver, 2));
    // A null from E takes the fallback branch below.
    Long id = (Long) l0_2.E(receiver.e(500L), Long.class);
    // Fall back to a locally generated id when no result arrives in time.
    return id == null
        ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.d
        : id.longValue();
  }

  @Override
  public final void c(String origin, String name, Bundle params) {
    p1_2 client = delegate;
    // This builds the same b1_2 type used in d, but with a Bundle instead of a receiver, so
    // nothing is awaited.
    client.a.execute(new b1_2(client, origin, name, params));
  }

  @Override
  public final List d(String origin, String name) {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new b1_2(client, origin, name, receiver));
    List list = (List) l0_2.E(receiver.e(5000L), List.class);
    // Callers never receive null, only the empty immutable list.
    return list == null ? Collections.emptyList() : list;
  }

  @Override
  public final Map e(String origin, String name, boolean includeInternal) {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new g1_2(client, origin, name, includeInternal, receiver));
    Bundle result = receiver.e(5000L);
    Map map;
    // A null or empty bundle yields the immutable emptyMap, while the other branch returns a
    // mutable HashMap.
    if (result != null && result.size() != 0) {
      HashMap<String, Object> properties = new HashMap<>(result.size());
      map = properties;
      // Only double, long and string values are kept.
      for (String key : result.keySet()) {
        Object value = result.get(key);
        // Only the exact boxed types pass the check. For example, {a=1.0, b=2 as Integer, c="x"}
        // becomes {a=1.0, c="x"}, because Integer is not Long.
        if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
          continue;
        }
        properties.put(key, value);
      }
    } else {
      map = Collections.emptyMap();
    }
    return map;
  }

  @Override
  public final String f() {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new f1_2(client, receiver, 1));
    // At 50, f has the shortest wait of any method here.
    return receiver.g(50L);
  }

  @Override
  public final String g() {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new f1_2(client, receiver, 4));
    return receiver.g(500L);
  }

  @Override
  public final void h(String name) {
    p1_2 client = delegate;
    client.a.execute(new d1_2(client, name, 1));
  }

  @Override
  public final int i(String origin) {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new h1_2(client, origin, receiver));
    Integer count = (Integer) l0_2.E(receiver.e(10000L), Integer.class);
    // 25 is returned whenever e yields no Integer within the 10000 wait.
    return count == null ? 25 : count.intValue();
  }

  @Override
  public final String j() {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new f1_2(client, receiver, 3));
    return receiver.g(500L);
  }

  @Override
  public final String k() {
    p1_2 client = delegate;
    l0_2 receiver = new l0_2();
    client.a.execute(new f1_2(client, receiver, 0));
    return receiver.g(500L);
  }

  @Override
  public final void l(Bundle bundle) {
    p1_2 client = delegate;
    client.a.execute(new a1_2(client, bundle));
  }

  @Override
  public final void m(String origin, String name, Bundle params) {
    // Unlike c, which queues a b1_2 task, m calls the client's own c on the caller's thread.
    delegate.c(origin, name, params);
  }
}
