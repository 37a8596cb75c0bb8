// Stand-in for the Fast Android Networking library's StringRequestListener as the presenter calls it (onResponse, and
// the obfuscated error method a); real HTTP through OkHttp in common.c, answers on the main thread.
package com.androidnetworking.interfaces;

public interface StringRequestListener {
    void onResponse(String response);

    void a(com.androidnetworking.error.a error);
}
