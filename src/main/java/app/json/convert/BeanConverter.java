/*
 * Converts plain objects to and from maps of field values by reflection. Serializing walks the
 * class and its superclasses up to Object and collects each non-static, non-null field into a
 * TreeMap keyed by field name, after passing the value through f.b. Deserializing creates the
 * target with its no-argument constructor, walks the same hierarchy and fills fields from the b
 * input, converting values through ConverterRegistry to each field's generic type. Reflection
 * failures in both directions are rethrown unchecked.
 */
package app.json.convert;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

import com.alipay.sdk.m.e.f;
import com.alipay.sdk.m.e.i;
import com.alipay.sdk.m.e.j;

public final class BeanConverter implements i, j {
   @Override
   public final Object a(Object object) {
      try {
         // TreeMap keeps keys sorted by name, so the output order does not depend on declaration
         // order.
         Map map = new TreeMap();

         for(Class clazz = object.getClass(); !clazz.equals(Object.class); clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            if (clazz.equals(Object.class))
                return map;
            if(fields!=null&&fields.length>0){
                Field[] declared = fields;
                int count = fields.length;

                for (int i = 0; i < count; ++i) {
                    Field field = declared[i];
                    Object value = null;
                    // Skips this$0, the enclosing-instance field of inner classes, which would
                    // pull the outer object in. Static fields are skipped as well.
                    if (null != field && !"this$0".equals(field.getName())
                            && !Modifier.isStatic(field.getModifiers())) {
                        boolean flag = field.isAccessible();
                        field.setAccessible(true);
                        Object v = field.get(object);
                        if (v != null) {
                            field.setAccessible(flag);
                            value = f.b(v);
                        }
                    }
                    // Null field values are left out rather than stored. Superclasses are visited
                    // after the subclass, so when both declare a field with the same name, the
                    // superclass's non-null value replaces the subclass's.
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                }
            }
         }

         return map;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw here only lets the compiler see that the method
         // ends.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final boolean a(Class<?> clazz) {
      // Accepts every class, so the registry has to keep this converter last or it would shadow
      // the more specific ones.
      return true;
   }

   @Override
   public final Object a(Object obj, Type returnType) {
      try {
         if (!obj.getClass().equals(b.class)) {
            return null;
         } else {
            b json = (b)obj;
            // returnType must be a plain Class here; a parameterized type fails this cast and is
            // rethrown.
            Class clazz = (Class)returnType;
            // Needs an accessible no-argument constructor; otherwise the reflection error is
            // rethrown.
            Object result = clazz.newInstance();

            for(Class current = clazz; !current.equals(Object.class); current = current.getSuperclass()) {
                Field[] fields = current.getDeclaredFields();
                if(fields!=null&&fields.length>0){
                    Field[] declared = fields;
                    int count = fields.length;
                    for (int i = 0; i < count; ++i) {
                        Field field = declared[i];
                        String name = field.getName();
                        Type type = field.getGenericType();
                        if (json.b(name)) {
                            Object value = json.a(name);
                            field.setAccessible(true);
                            Object v = ConverterRegistry.deserializeValue(value, type);
                            field.set(result, v);
                        }
                    }
                }
            }

            return result;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
