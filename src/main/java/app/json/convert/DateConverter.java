package app.json.convert;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements DataCallback, BasePresenter {
   @Override
   public final Object serialize(Object object) {
      // Dates are written as epoch milliseconds, for example 1000 for one second after the epoch.
      return ((Date)object).getTime();
   }

   @Override
   public final boolean supports(Class<?> type) {
      return Date.class.isAssignableFrom(type);
   }

   @Override
   public final Object deserialize(Object obj, Type returnType) {
      // Input must be a Long. An Integer or String fails the cast.
      return new Date((Long)obj);
   }
}
