/*
 * Holds the ordered list of converters and dispatches deserialization to them: fromJson chooses
 * how to wrap the text, and deserializeValue asks each converter in turn. List order sets
 * priority, with the catch-all BeanConverter last.
 */
package app.json.convert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

import com.alipay.sdk.m.e.i;

public final class ConverterRegistry {
        public static  List<i> converters;
   static {
      converters = new ArrayList<>();
      converters.add(new IdentityConverter());
      converters.add(new com.alipay.sdk.m.e.d());
      converters.add(new DateConverter());
      converters.add(new com.alipay.sdk.m.e.h());
      converters.add(new com.alipay.sdk.m.e.k());
      converters.add(new com.alipay.sdk.m.e.b());
      converters.add(new ArrayConverter());
      converters.add(new BeanConverter());
   }

   // Returns the first non-null result of a converter that supports the raw type.
   public static final <T> T deserializeValue(Object jsonValue, Type returnType) {
      // A converter that accepts the type but returns null lets the search continue; if none
      // produces a value, the result is null.
      for (i itemInfo : converters) {
         if (itemInfo.a(com.alipay.sdk.m.f.a.a(returnType))) {
            Object value = itemInfo.a(jsonValue, returnType);
            if (value != null) {
               return (T) value;
            }
         }
      }
      return null;
   }

   public static final Object fromJson(String json, Type returnType) {
      // Null or empty input yields null without consulting any converter; whitespace-only input is
      // not caught here and goes on as an empty string.
      if (json != null && json.length() != 0) {
         Object value = null;
         // Example: "  [1,2] " trims to "[1,2]" and is wrapped in a, "{...}" goes to b, and text
         // such as "42" reaches the converters as the trimmed string.
         String jsonStr = json.trim();
         if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
            value = new a(jsonStr);
         } else if(jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            value = new b(jsonStr);
         } else {
            return deserializeValue(jsonStr, returnType);
         }

         return deserializeValue(value, returnType);
      } else {
         return null;
      }
   }
}
