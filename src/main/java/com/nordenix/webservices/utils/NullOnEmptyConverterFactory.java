/*
 * Retrofit converter factory that turns a body with a declared length of zero into null and passes
 * every other body on to the next converter.
 */
package com.nordenix.webservices.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looks up the converter registered after this factory, so this factory must be added
        // before the JSON converter.
        final Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // A length of -1, meaning unknown, is not zero and still reaches the delegate;
                // errors are printed and then rethrown.
                if (value.contentLength() == 0) return null;
                return delegate.convert(value);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        };
    }
}
