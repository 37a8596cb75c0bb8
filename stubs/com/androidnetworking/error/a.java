// Stand-in for the Fast Android Networking library's obfuscated error class (com.androidnetworking.error.a) that the
// presenter calls; real HTTP through OkHttp in common.c. b() gives the server's error body when an answer came back,
// else the failure text (getMessage()).
package com.androidnetworking.error;

public class a extends Exception {
    private final String body;

    public a(String message, String body, Throwable cause) {
        super(message, cause);
        this.body = body;
    }

    public String b() {
        return body != null ? body : getMessage();
    }
}
