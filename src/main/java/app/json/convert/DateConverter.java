/*
 * Stores dates as their millisecond time and rebuilds them from a Long; the type check also
 * accepts subclasses of Date.
 */
package app.json.convert;

import java.lang.reflect.Type;
import java.util.Date;

import com.alipay.sdk.m.e.i;
import com.alipay.sdk.m.e.j;

public final class DateConverter implements i, j {
   @Override
   public final Object a(Object object) {
      return ((Date)object).getTime();
   }

   @Override
   public final boolean a(Class<?> type) {
      return Date.class.isAssignableFrom(type);
   }

   @Override
   public final Object a(Object obj, Type returnType) {
      return new Date((Long)obj);
   }
}
