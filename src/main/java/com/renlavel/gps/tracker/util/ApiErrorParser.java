/*
 * Turns an HTTP error body into an ApiErrorModel, using whichever converter the supplied Retrofit
 * builder is configured with.
 */
package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.ApiErrorModel;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiErrorParser {
    private final Retrofit.Builder retrofit;

    public ApiErrorParser(Retrofit.Builder retrofitBuild) {
        this.retrofit = retrofitBuild;
    }

    /**
     * Builds a Retrofit instance on every call to look up the converter. A null body gives null. A
     * body the converter cannot read gives an empty ApiErrorModel instead of an exception.
     */
    public final ApiErrorModel parse(ResponseBody body) {
        Converter<ResponseBody, ApiErrorModel> converter = this.retrofit.build().responseBodyConverter(ApiErrorModel.class, new Annotation[0]);
        ApiErrorModel apiErrorModel = null;
        if (body != null) {
            try {
                apiErrorModel = (ApiErrorModel) converter.convert(body);
            } catch (Exception unused) {
                apiErrorModel = new ApiErrorModel();
            }
        }
        return apiErrorModel;
    }
}
