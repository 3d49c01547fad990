package app.json.convert;

import java.lang.reflect.Type;

import app.json.mapping.util.TypeUtils;

/**
 * Passes simple-type values through unchanged both ways. Being first in the registry, it claims
 * them before any other converter.
 */
public final class IdentityConverter implements DataCallback, BasePresenter {
   @Override
   public final Object serialize(Object object) {
      return object;
   }

   @Override
   public final boolean supports(Class<?> clazz) {
      return TypeUtils.isSimpleType(clazz);
   }

   @Override
   public final Object deserialize(Object obj, Type returnType) {
      return obj;
   }
}
