// Stand-in for the RxEasyHttp library's ApiException that the presenter calls (the library is not served here); real
// HTTP through OkHttp. Carries the failure text: "HTTP <code> <message>" for a non-2xx answer, or the IO error.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
