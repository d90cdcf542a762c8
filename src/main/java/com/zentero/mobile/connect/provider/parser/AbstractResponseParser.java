package com.zentero.mobile.connect.provider.parser;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a server response of type R from JSON and turns it into the SDK's T. The parsers come
 * from two versions that name the step parseResponse or toRequest; each answers through the
 * other, so a parser overrides one of them.
 */
public abstract class AbstractResponseParser<T, R> {

    private final Gson gson = new Gson();

    /** Throws JsonSyntaxException for malformed JSON; empty JSON gives null. */
    public T parse(@NonNull String json) throws JsonSyntaxException {
        R response = gson.fromJson(json, responseType());
        return response == null ? null : parseResponse(response);
    }

    public T parseResponse(R response) {
        return toRequest(response);
    }

    public T toRequest(R response) {
        return parseResponse(response);
    }

    /** True for a parser's type arguments: the SDK's type T and the server's response type R. */
    public static boolean l(Type[] typeArguments) {
        return typeArguments != null && typeArguments.length == 2;
    }

    private Type responseType() {
        Class<?> clazz = getClass();
        while (!(clazz.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) clazz.getGenericSuperclass()).getRawType() != AbstractResponseParser.class) {
            clazz = clazz.getSuperclass();
        }
        return ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
