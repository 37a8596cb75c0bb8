// Stand-in for the RxEasyHttp library's HttpHeaders (the library is not served here): the request headers of a
// GetRequest, used as headers.put(name, value); real HTTP through OkHttp in GetRequest.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
