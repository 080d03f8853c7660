package com.renlavel.gps.tracker.util;

import com.renlavel.gps.tracker.model.ApiErrorModel;

import java.lang.annotation.Annotation;

import sj.c0_2;

import xl.f_2;

public final class ApiErrorParser {
    private final xl.a0_2.b_2 retrofit;

    public ApiErrorParser(xl.a0_2.b_2 retrofitBuild) {
        this.retrofit = retrofitBuild;
    }

    /**
     * Returns null only for a null body. A body that fails to convert yields an empty
     * ApiErrorModel instead of throwing.
     */
    public final ApiErrorModel parse(c0_2 body) {
        f_2 converter = this.retrofit.d().h(ApiErrorModel.class, new Annotation[0]);
        ApiErrorModel apiErrorModel = null;
        if (body != null) {
            try {
                apiErrorModel = (ApiErrorModel) converter.a(body);
            } catch (Exception unused) {
                apiErrorModel = new ApiErrorModel();
            }
        }
        return apiErrorModel;
    }
}
