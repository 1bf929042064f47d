/*
 * Converts between a JSON string value that holds embedded JSON text and a GroupSourceModel.
 * Reading parses that text and takes the integer under ao_group_source. Writing builds the same
 * one-key object and emits it as a string. Reading never throws, because every failure falls back
 * to a fresh model.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.GroupSourceModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ExtraAsStringAdapter extends TypeAdapter {
   public final String groupSourceKey = "ao_group_source";

   @Override
   public Object read(JsonReader in) {
      GroupSourceModel model;
      try {
         // The value is itself JSON text: a string holding {"ao_group_source":3} gives groupSource
         // 3.
         String str = in != null ? in.nextString() : null;
         JsonObject jsonObject = new JsonParser().parse(str).getAsJsonObject();
         Intrinsics.checkNotNullExpressionValue(jsonObject, "JsonParser().parse(str).getAsJsonObject()");
         JsonElement element = jsonObject.get(this.groupSourceKey);
         // A missing key makes get return null, so this check throws and control goes to the
         // catch.
         Intrinsics.checkNotNullExpressionValue(element, "jsonObject.get(KEY_GROUP_NAME)");
         int groupSource = element.getAsInt();
         model = new GroupSourceModel();
         model.groupSource = groupSource;
      } catch (Throwable e) {
         // Any malformed or missing value yields an empty model
         model = new GroupSourceModel();
      }
      return model;
   }

   @Override
   public void write(JsonWriter out, Object value) throws IOException {
      GroupSourceModel model = (GroupSourceModel) value;
      // Nothing at all is written when out or the model is null.
      if (out == null || model == null) {
         return;
      }

      Integer groupSource = model.groupSource;
      String str;
      if (groupSource != null) {
         JsonObject jsonObject = new JsonObject();
         jsonObject.addProperty(this.groupSourceKey, groupSource);
         str = jsonObject.toString();
      } else {
         // A null group source becomes an empty string. On read, that string does not parse to an
         // object, so it comes back as a fresh model.
         str = "";
      }

      Intrinsics.checkNotNullExpressionValue(str, "if (aoGroupSource != nul\u2026\n            \"\"\n        }");
      out.value(str);
   }
}
