// Stand-in for the Fast Android Networking library's StringRequestListener as the presenter calls it (the library is not
// served here); real HTTP through OkHttp in ANRequest, answers on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
