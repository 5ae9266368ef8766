package com.nordenix.webservices.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.c0;

import retrofit2.f_2;
import retrofit2.r;

/**
 * Converter factory that turns a zero-length response body into null instead of a parse error.
 */
public class NullOnEmptyConverterFactory extends f_2.a {
    @Override
    public f_2<c0, ?> responseBodyConverter(Type type, Annotation[] annotations, r retrofit) {
        final f_2<c0, ?> delegate =
                retrofit.a(this, type, annotations);
        return (f_2<c0, Object>) value -> {
            try {
                // A body of unknown length gives -1 and is still passed to the delegate.
                if (value.contentLength() == 0) return null;
                return delegate.a(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        };
    }
}
