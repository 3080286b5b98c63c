// Stand-in for RxJava's observer (not served): f for the value, then onComplete; or e alone for a failure.
package d.a.a.g;

public interface a<T> {
    void onComplete();

    void e(Throwable t);

    void f(T value);
}
