// Stand-in for the RxEasyHttp library's obfuscated callback (com.zhouyou.http.callback.a) that the presenter calls;
// real HTTP through OkHttp. e() = start (calling thread), then f(body) or d(error), then c() = completed (main thread).
package com.zhouyou.http.callback;

public abstract class a<T> {
    public abstract void e();

    public abstract void f(T response);

    public abstract void d(com.zhouyou.http.exception.a error);

    public abstract void c();
}
