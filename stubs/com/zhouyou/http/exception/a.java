// Stand-in for the RxEasyHttp library's obfuscated error class (com.zhouyou.http.exception.a) that the presenter calls;
// real HTTP through OkHttp. Carries the failure text: "HTTP <code> <message>" for a non-2xx answer, or the IO error.
package com.zhouyou.http.exception;

public class a extends Exception {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
