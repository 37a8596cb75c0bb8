// Stand-in for the Fast Android Networking library's Priority enum that the presenter sets on its requests (the library
// is not served here); real HTTP through OkHttp in ANRequest. The stand-in keeps no queue, so it is not acted on.
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only MEDIUM; the library also has LOW, HIGH and IMMEDIATE.
     */
    MEDIUM
}
