/*
 * Reads a string field and normalizes Windows line endings. A JSON null stays null, each CRLF pair
 * in a string becomes LF, and any other token throws a syntax error that names the token and the
 * JSON path. Writing emits the string unchanged.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.LineEndSwitchMap;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ReplaceLineEndAdapter extends TypeAdapter {
   @Override
   public String read(JsonReader in) throws IOException {
      Intrinsics.checkNotNullParameter(in, "in");
      String value;
      JsonToken token = in.peek();
      if (token != null) {
         switch(LineEndSwitchMap.$EnumSwitchMapping$0[token.ordinal()]) {
         case 1:
            in.nextNull();
            return null;
         case 2:
            value = in.nextString();
            Intrinsics.checkNotNullExpressionValue(value, "value");
            // Example: "a\r\nb" becomes "a\nb"; a lone \r is left as it is.
            if (StringsKt.contains(value, "\r\n", false)) {
               value = (new Regex("\r\n")).replace((CharSequence)value, "\n");
            }

            return value;
         default:
         }
      }

      // Reached for numbers, booleans, arrays and objects, so only string or null input is
      // accepted.
      throw new JsonSyntaxException("expect STRING, but got " + token.name() + " at " + in.getPath());
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      String str = (String) value;
      Intrinsics.checkNotNullParameter(out, "out");
      // No CRLF is restored on write, so after a round trip the text keeps LF endings.
      out.value(str);
   }
}
