// 替身：RxJava 的观察者（混淆名 e.a.a.g.a）：e(值)、b() 完成、onError(异常)
package e.a.a.g;

public interface a<T> {
    void b();

    void e(T value);

    void onError(Throwable e);
}
