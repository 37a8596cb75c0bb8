/*
 * Callback interface that receives one string result through onResult.
 */
package com.dalsator.video_yygs.Util;

public interface WebViewJavaScriptFunction {
    void onResult(String result);
}
