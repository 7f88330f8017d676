/*
 * Reads single-letter fields by reflection, mostly static ones on the server's EntityTypes class.
 * Class loading copies the map in field d into a shared map returned by getEntityTypes. On later
 * minor versions that map stays empty. The other readers fetch their field again on each call.
 */
package custom.tile;

import app.reflect.ClassRef;
import app.reflect.FieldHandle;
import app.reflect.Reflect;
import app.reflect.ReflectException;
import app.reflect.ServerVersion;

import java.util.HashMap;
import java.util.Map;

class EntityTypeMaps {
   /**
    * Raw map filled once during class initialization and returned directly, so all callers share
    * and can change this one instance.
    */
   private static Map entityTypes = new HashMap();

   private EntityTypeMaps() {
   }

   static Map getEntityTypes() {
	   return entityTypes;
   }

   // The entity type maps are only loaded on server versions up to 1.10.
   static {
      try {
    	  if (ServerVersion.getMinorVersion() <= 10) {
    		  entityTypes.putAll(readFieldD());
    	  }
      } catch (ReflectiveOperationException e) {
         // Static initializers cannot throw checked exceptions, so reflection failures are wrapped
         // here and the class fails to initialize.
         throw new ReflectException(e);
      }
   
   }
   static Object readFieldA(Object classIn) throws IllegalAccessException, NoSuchFieldException {
	   // Looks up "a" on the argument's runtime class only, so a field declared on a superclass is
	   // not found.
	   return (FieldHandle.makeAccessible(classIn.getClass().getDeclaredField("a"))).get(classIn);
   }
   
   static Object readFieldB() throws IllegalAccessException, NoSuchFieldException {
	   // Passing null to get reads a static field.
	   return (FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("EntityTypes").get()).getType()
               .getDeclaredField("b"))).get(null);
   }
   
   static Map readFieldC() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("EntityTypes").get()).getType()
               .getDeclaredField("c"))).get(null);
   }
   
   static Map readFieldD() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("EntityTypes").get()).getType()
               .getDeclaredField("d"))).get(null);
   }
   
   static Map readFieldE() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("EntityTypes").get()).getType()
               .getDeclaredField("e"))).get(null);
   }
   
   static Map readFieldF() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("EntityTypes").get()).getType()
               .getDeclaredField("f"))).get(null);
   }
   
}
