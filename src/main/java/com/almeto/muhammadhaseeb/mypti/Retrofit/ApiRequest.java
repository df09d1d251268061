/*
 * Creates an ApiInterface implementation from the Retrofit instance that ApiClient.getClient()
 * returns, and keeps the supplied context as a Retrofit callback.
 */
package com.almeto.muhammadhaseeb.mypti.Retrofit;

import android.content.Context;

import retrofit2.Callback;

public class ApiRequest {
    private Context context;
    private retrofit2.Callback callback;
    private ApiInterface apiInterface;

    public ApiRequest(Context context){
        // The context must implement retrofit2.Callback, otherwise this cast throws
        // ClassCastException and construction fails.
        callback = (Callback) context;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }


}
