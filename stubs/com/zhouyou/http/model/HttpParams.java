// Stand-in for the RxEasyHttp library's HttpParams that the presenter calls (the library is not served here): request
// parameters in insertion order (put(key, value) comes from the map); real HTTP through OkHttp in GetRequest / PostRequest.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
    public void put(HttpParams other) {
        if (other != null) putAll(other);
    }
}
