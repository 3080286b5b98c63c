// Stand-in for RxLife's lifecycle-bound observable (not served): runs the request on a background
// thread and delivers f then onComplete, or e alone (as RxJava ends a stream), through its scope.
package com.rxjava.rxlife;

import d.a.a.g.a;

public class f_2<T> {
    public interface Source<T> {
        T call(String server) throws Exception;
    }

    private final Source<T> source;
    private h_2 scope;

    public f_2(Source<T> source) {
        this.source = source;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(a<T> observer) {
        String server = scope.serverUrl();
        new Thread(() -> {
            try {
                T value = source.call(server);
                scope.post(() -> {
                    observer.f(value);
                    observer.onComplete();
                });
            } catch (Exception ex) {
                scope.post(() -> observer.e(ex));
            }
        }).start();
    }
}
