// Stand-in for the Fast Android Networking library's obfuscated Priority enum (com.androidnetworking.common.g) that the
// presenter sets on its requests; real HTTP through OkHttp in common.c. The stand-in keeps no queue, so it is not acted on.
package com.androidnetworking.common;

public enum g {
    MEDIUM
}
