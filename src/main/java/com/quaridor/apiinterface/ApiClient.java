/*
 * Shared OkHttpClient whose connect, write and read timeouts are each set to one day.
 */
package com.quaridor.apiinterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {

    // Set Connection Timeout With OkHttp
    public static OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.DAYS).writeTimeout(1, TimeUnit.DAYS).readTimeout(1, TimeUnit.DAYS).build();
}
