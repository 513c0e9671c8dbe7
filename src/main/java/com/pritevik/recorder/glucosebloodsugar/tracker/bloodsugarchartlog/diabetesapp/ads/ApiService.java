/*
 * Declares a Retrofit client that fetches the list of ad units as JSON and parses it into AdsModel
 * objects.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ads;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface ApiService {
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * Built once, when the interface is first used. The base URL comes from the ads.api.url system
     * property and falls back to the default; Retrofit requires it to end with a slash.
     */
    ApiService apiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("ads.api.url", "https://ads.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService.class);

    @GET("getid/YOUR_ADMOB_APP_ID")
    Call<List<AdsModel>> callAdsSplash();
}
