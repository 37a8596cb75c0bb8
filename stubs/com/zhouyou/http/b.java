// Stand-in for the RxEasyHttp library's obfuscated entry class (com.zhouyou.http.b) that the presenter calls; real HTTP
// through OkHttp lives in request.f / request.g. The presenter calls h() once and drops the result, so it does nothing here.
package com.zhouyou.http;

public final class b {
    private b() {}

    public static void h() {}
}
