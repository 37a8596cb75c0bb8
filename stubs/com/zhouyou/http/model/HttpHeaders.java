// Stand-in for the RxEasyHttp library's request headers (field q of request.f, used as q.put(name, value));
// real HTTP through OkHttp in request.f.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
