package app.json.convert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

import app.json.mapping.util.TypeUtils;

public final class ConverterRegistry {
        public static  List<DataCallback> converters;
   static {
      // Order matters: the first supporting converter with a non-null result wins. BeanConverter
      // accepts every class, so it stays last.
      converters = new ArrayList<>();
      converters.add(new IdentityConverter());
      converters.add(new EnumConverter());
      converters.add(new DateConverter());
      converters.add(new MapConverter());
      converters.add(new SetConverter());
      converters.add(new CollectionConverter());
      converters.add(new ArrayConverter());
      converters.add(new BeanConverter());
   }

   // Returns the first non-null result of a converter that supports the raw type.
   public static final <T> T deserializeValue(Object jsonValue, Type returnType) {
      for (DataCallback itemInfo : converters) {
         if (itemInfo.supports(TypeUtils.getRawClass(returnType))) {
            Object value = itemInfo.deserialize(jsonValue, returnType);
            if (value != null) {
               return (T) value;
            }
         }
      }
      // Also reached when every matching converter returns null.
      return null;
   }

   public static final Object fromJson(String json, Type returnType) {
      // Null or empty input returns null without consulting any converter.
      if (json != null && json.length() != 0) {
         Object value = null;
         String jsonStr = json.trim();
         // The choice depends only on the outer brackets after trimming. Any other text, such as
         // 42, is passed on as the trimmed String itself.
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
