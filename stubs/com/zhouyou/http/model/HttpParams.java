// Stand-in for the RxEasyHttp library's HttpParams that the presenter calls: request parameters in insertion order
// (put(key, value) comes from the map); real HTTP through OkHttp in request.f / request.g.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
    public void put(HttpParams other) {
        if (other != null) putAll(other);
    }
}
