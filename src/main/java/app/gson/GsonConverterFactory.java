/*
 * Supplies Retrofit converters built on one Gson instance, picking each converter's TypeAdapter
 * from the requested type.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.urbanairship.remotedata.m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.k;
import retrofit2.l;
import retrofit2.n0_2;

/**
 * A converter factory which uses Gson for JSON.
 *
 */
public final class GsonConverterFactory extends k {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public final l a(Type type) {
    // TypeToken keeps the full generic type, so a List<String> gets an adapter for lists of
    // strings.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestConverter(gson, (TypeAdapter<Object>) adapter);
  }

  @Override public final l b(
      Type type, Annotation[] annotations, n0_2 retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    // The annotations and retrofit arguments are unused here, so only the type picks the adapter.
    return new m(27, gson, false, adapter);
  }

}
