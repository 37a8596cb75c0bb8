// Stand-in for the Fast Android Networking library's ANError that the presenter calls (the library is not served here);
// real HTTP through OkHttp in ANRequest. The presenter reads it through the obfuscated accessor b(), which gives the
// server's error body when an answer came back, else the failure text (getMessage()).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final String body;

    public ANError(String message, String body, Throwable cause) {
        super(message, cause);
        this.body = body;
    }

    /**
     * No error code here, unlike the library's ANError.getErrorCode().
     */
    public String b() {
        return body != null ? body : getMessage();
    }
}
