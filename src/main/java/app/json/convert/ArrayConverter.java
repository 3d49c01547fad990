/*
 * Converts between Java arrays and values of type a. Serializing maps each element through f.b
 * into an ArrayList, and deserializing builds a typed array and fills it element by element
 * through ConverterRegistry, so nested arrays and beans recurse through the registry.
 */
package app.json.convert;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

import com.alipay.sdk.m.e.f;
import com.alipay.sdk.m.e.i;
import com.alipay.sdk.m.e.j;

public final class ArrayConverter implements i, j {
   @Override
   public final Object a(Object object) {
      // Only reference arrays pass this cast; an int[] throws ClassCastException.
      Object[] items = (Object[])object;
       java.util.List result = new    ArrayList ();
      Object[] elements = items;
      int count = items.length;

      for(int i = 0; i < count; ++i) {
         Object o = elements[i];
         result.add(f.b(o));
      }

      return result;
   }

   @Override
   public final boolean a(Class<?> type) {
      return ((Class)type).isArray();
   }

   @Override
   public final Object a(Object obj, Type returnType) {
      // Exact class match: any other input, subclasses included, yields null so the registry tries
      // the next converter.
      if (!obj.getClass().equals(a.class)) {
         return null;
      } else {
         a json = (a)obj;
         if (returnType instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
         } else {
            Class elementType = ((Class)returnType).getComponentType();
            int n = json.a();
            // For a String[] target with 3 elements this creates new String[3], then each slot
            // gets its converted element.
            Object array = Array.newInstance(elementType, n);

            for(int i = 0; i < n; ++i) {
               Object element = json.a(i);
               Object v = ConverterRegistry.deserializeValue(element, elementType);
               Array.set(array, i, v);
            }

            return array;
         }
      }
   }
}
