// Stand-in for the RxEasyHttp library's obfuscated entry class (com.zhouyou.http.b) that the presenter calls (the library
// is not served here); real HTTP through OkHttp lives in request.GetRequest / request.PostRequest. The presenter calls
// h() once and drops the result, so it does nothing here.
package com.zhouyou.http;

public final class b {
    private b() {}

    public static void h() {}
}
