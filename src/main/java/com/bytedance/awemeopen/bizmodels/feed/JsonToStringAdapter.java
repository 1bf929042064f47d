/*
 * Keeps any JSON value as its compact text in a String field. Reading parses the next element and
 * stores its text. Writing parses the string again and emits it as real JSON, not as a quoted
 * string.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.stream.JsonReader;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

public final class JsonToStringAdapter extends TypeAdapter {
   @Override
   public Object read(JsonReader in) {
      Intrinsics.checkNotNullParameter(in, "in");
      JsonElement jsonElement = Streams.parse(in);
      // A JSON null becomes JsonNull, whose text is "null", so the field gets that text rather
      // than a Java null.
      return jsonElement != null ? jsonElement.toString() : null;
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      String str = (String) value;
      Intrinsics.checkNotNullParameter(out, "out");
      // The string must hold valid JSON; for example "{\"a\":1}" is written out as an object.
      JsonElement jsonElement = (new JsonParser()).parse(str);
      TypeAdapters.JSON_ELEMENT.write(out, jsonElement);
   }
}
