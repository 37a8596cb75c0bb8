/*
 * Implements an OkHttp interceptor that, unless its level is NONE, walks the request line, headers
 * and, at BODY level, a plaintext request body before proceeding, then times the call and does the
 * same for the response. Nothing is printed except stack traces from logError when debug is true.
 * Exceptions thrown while inspecting are caught, so inspection cannot fail a call, while
 * exceptions from the network call itself are rethrown. At BODY level a plaintext response body is
 * read fully and replaced with an in-memory copy so the caller can still read it.
 */
package com.dalsator.video_yygs.Net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    public  String tag ;
    /**
     * When false, logError drops exceptions silently; only the two-argument constructor can set
     * it.
     */
    public  boolean debug = false;
    public Logger logger;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public LoggingInterceptor(String tag){
        this.tag = tag;
        this.logger = Logger.getLogger(tag);
    }

    public LoggingInterceptor(String tag,boolean debug){
        this.tag = tag;
        this.debug = debug;
        this.logger = Logger.getLogger(tag);
    }

    public void log(String  message) {
    }

    public void logError(Throwable throwable) {
        if(debug)
            throwable.printStackTrace();
    }

    /**
     * Log level
     */
    public enum LogLevel {
        /**
         * log nothing (best used on a production environment)
         */
        NONE,
        /**
         * log request and response status line
         */
        BASIC,
        /**
         * log request and response lines and their respective headers
         */
        HEADERS,
        /**
         * log request and response lines and their respective headers and their respective bodies
         * (if available)
         */
        BODY
    }

    /**
     * Volatile so a level set from another thread is seen by the next intercept call; NONE by
     * default, which makes intercept a plain pass-through.
     */
    public volatile LogLevel level = LogLevel.NONE;

    /**
     * Change the level at which this interceptor logs.
     */
    public LoggingInterceptor setLevel(LogLevel level) {
        // Null is rejected rather than treated as NONE; returning this lets setLevel chain after
        // construction.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public LogLevel getLevel() {
        return level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is inspected and no timing is taken.
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }

        logRequest(request, chain.connection());

        // nanoTime is monotonic, so wall-clock changes do not skew the elapsed time; toMillis
        // truncates, e.g. 1,500,000 ns becomes 1 ms.
        long startNanos = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is rethrown unchanged, so the caller sees the same exception it would
            // without this interceptor.
            e.toString();
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);

        // The returned response may be a rebuilt one with a buffered body rather than the one
        // proceed returned.
        return logResponse(response, tookMs);
    }

    /**
     * Walks method, URL, protocol and each header, and at BODY level decodes a plaintext body; any
     * exception goes to logError, so the request still proceeds.
     */
    private void logRequest(Request request, Connection connection) throws IOException {
        // 根据日志级别决定是否记录请求体
        boolean logBody = (level == LogLevel.BODY);
        
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        
        // 优先使用传入的协议，否则使用默认协议
        Protocol protocol = (connection != null) ? connection.protocol() : Protocol.HTTP_1_1;
        
        try {
            // 记录请求基本信息（不输出）
            request.method();
            request.url().toString();
            protocol.toString();
            
            // 记录请求头（不输出）
            Headers headers = request.headers();
            // Headers are indexed 0 to size-1, and a repeated header name appears once per value.
            for (int i = 0, count = headers.size(); i < count; i++) {
                headers.name(i);
                headers.value(i);
            }
            
            // 记录请求体（不输出）
            if (logBody && hasRequestBody) {
                // A missing or non-text content type skips the body, so binary uploads are never
                // buffered.
                if (isPlaintext(requestBody.contentType())) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    
                    // The charset parameter of Content-Type wins, with UTF-8 as fallback, e.g.
                    // text/plain; charset=ISO-8859-1 decodes as Latin-1.
                    Charset charset = UTF8_CHARSET;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8_CHARSET);
                    }
                    
                    String bodyString = buffer.readString(charset);
                }
            }
        } catch (Exception e) {
            logError(e);
        } finally {
            String endLine = request.method() + " END";
        }
    }

    /**
     * Returns the given response, or at BODY level with a plaintext body a rebuilt copy holding
     * the bytes read.
     */
    private Response logResponse(Response response, long tookMs) {
        Response.Builder builder = response.newBuilder();
        // The built copy shares the original body object, so reading it consumes the original
        // stream too.
        Response clone = builder.build();
        ResponseBody body = clone.body();
        
        // 根据日志级别决定是否记录响应体
        boolean logBody = (level == LogLevel.BODY);

        try {
            // 记录基本信息（不输出）
            clone.code();
            clone.message();
            clone.request().url().toString();
            
            // 记录响应头（不输出）
            Headers headers = clone.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                headers.name(i);
                headers.value(i);
            }
            
            // 记录响应体（不输出）
            if (logBody && HttpHeaders.hasBody(clone)) {
                // Only text-like bodies are read; others pass through untouched and still
                // streamable.
                if (isPlaintext(body.contentType())) {
                    // bytes() loads the whole body into memory and closes its source, which is why
                    // a replacement body is built below.
                    byte[] bytes = body.bytes();
                    // Decoded as UTF-8 whatever charset the header declares.
                    String responseBody = new String(bytes, UTF8_CHARSET);
                    
                    // The new body keeps the original content type and carries exactly the
                    // buffered bytes, so downstream parsing sees the same content.
                    ResponseBody newResponseBody = ResponseBody.create(body.contentType(), bytes);
                    return response.newBuilder()
                            .body(newResponseBody)
                            .build();
                }
            }
        } catch (Exception e) {
            // On failure the original response object is returned.
            logError(e);
        }

        return response;
    }

    /**
     * Null is false, a text type is true regardless of case, otherwise the lowercased subtype must
     * contain x-www-form-urlencoded, json, xml or html; e.g. application/json and
     * application/vnd.api+json are true, image/png is false.
     */
    public static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if ("text".equalsIgnoreCase(mediaType.type())) return true;
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }
}
