/*
 * Reads a boolean field that may arrive as true/false, null or an integer, mapping zero to false
 * and any other integer to true. Writing always emits a JSON boolean or null.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.JsonTokenSwitchMap;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class IntAsBooleanAdapter extends TypeAdapter {
   @Override
   public Object read(JsonReader in) throws IOException {
      Intrinsics.checkNotNullParameter(in, "in");
      Boolean result;
      JsonToken token = in.peek();
      if (token != null) {
         switch(JsonTokenSwitchMap.$EnumSwitchMapping$0[token.ordinal()]) {
         case 1:
            result = in.nextBoolean();
            return result;
         case 2:
            in.nextNull();
            return null;
         case 3:
            // Example: 0 reads as false, while 1, 5 or -1 read as true; nextInt throws on a
            // non-integer such as 1.5.
            if (in.nextInt() == 0) {
               result = Boolean.FALSE;
               return result;
            }

            result = Boolean.TRUE;
            return result;
         }
      }

      // Any other token, such as a string or an object, ends here.
      throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + token);
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      Boolean booleanValue = (Boolean) value;
      Intrinsics.checkNotNullParameter(out, "out");
      if (booleanValue == null) {
         out.nullValue();
      } else {
         // Written as true or false, never 0 or 1, so a round trip turns numeric input into a
         // boolean.
         out.value(booleanValue);
      }

   }
}
