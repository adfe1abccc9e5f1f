/*
 * Turns Retrofit response bodies into objects using two Gson passes over the same text. The first
 * pass reads the body as a raw envelope and checks its code. The second pass parses the body with
 * the adapter for the type the API method declares. A failed code raises an ApiException before
 * the second pass runs.
 */
package com.selbedex.ddwmerchant.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.exception.ApiException;
import com.selbedex.ddwmerchant.model.BaseDataEntity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that reads the answer envelope first: a code other than RESULT_CODE_SUCCESS
 * becomes an ApiException with that code and message, anything else is parsed into the declared
 * type.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once per declared type, when Retrofit builds this converter, and reused for
        // every response of that type.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The body is read fully into a string, because a ResponseBody stream can be
                    // consumed only once and both passes need it.
                    String body = value.string();
                    // Raw type: data is parsed into generic Gson values and never used; only code
                    // and msg are read.
                    BaseDataEntity envelope = gson.fromJson(body, BaseDataEntity.class);
                    // For example, {"code":401,"msg":"x"} throws ApiException(401, "x") and the
                    // declared type is never parsed.
                    if (envelope.getCode() != ApiConstants.RESULT_CODE_SUCCESS) {
                        throw new ApiException(envelope.getCode(), envelope.getMsg());
                    }
                    return adapter.fromJson(body);
                } finally {
                    // Runs on success, on ApiException and on parse errors alike, so the response
                    // is always closed.
                    value.close();
                }
            }
        };
    }
}
