/*
 * Passes values through unchanged in both directions for the classes its type check accepts; being
 * first in the registry, it wins over every later converter for those.
 */
package app.json.convert;

import java.lang.reflect.Type;

import com.alipay.sdk.m.e.i;
import com.alipay.sdk.m.e.j;

public final class IdentityConverter implements i, j {
   @Override
   public final Object a(Object object) {
      return object;
   }

   @Override
   public final boolean a(Class<?> clazz) {
      return com.alipay.sdk.m.f.a.a(clazz);
   }

   @Override
   public final Object a(Object obj, Type returnType) {
      return obj;
   }
}
