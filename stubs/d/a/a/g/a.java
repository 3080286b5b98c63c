// Stand-in for RxJava's observer (not served): f for the value, e for a failure, onComplete at the end.
package d.a.a.g;

public interface a<T> {
    void onComplete();

    void e(Throwable t);

    void f(T value);
}
