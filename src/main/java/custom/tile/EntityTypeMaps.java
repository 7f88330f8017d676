package custom.tile;

import util.ReflectionException;

import java.util.HashMap;
import java.util.Map;

class EntityTypeMaps {
   private static Map entityTypes = new HashMap();

   private EntityTypeMaps() {
   }

   /**
    * Returns the shared map, not a copy.
    */
   static Map getEntityTypes() {
	   return entityTypes;
   }

   // The entity type maps are only loaded on server versions up to 1.10.
   static {
      try {
    	  // Any version numbered at or below MC1_10_R1 fills the map; newer versions leave it
    	  // empty.
    	  if (util.ReflectionUtils.ServerVersion.getCurrent().getNumber() <= util.ReflectionUtils.ServerVersion.MC1_10_R1.getNumber()) {
    		  // putAll copies the entries once, so later changes to the server's map never show up
    		  // here.
    		  entityTypes.putAll(readFieldD());
    	  }
      } catch (ReflectiveOperationException e) {
         // A failure here fails class initialization, and later uses of this class fail too.
         throw new ReflectionException(e);
      }
   
   }
   static Object readFieldA(Object classIn) throws IllegalAccessException, NoSuchFieldException {
	   // getDeclaredField looks only at the argument's own runtime class, not its superclasses.
	   return (FieldAccess.access$000(classIn.getClass().getDeclaredField("a"))).get(classIn);
   }
   
   static Object readFieldB() throws IllegalAccessException, NoSuchFieldException {
	   return (FieldAccess.access$000(util.ReflectionUtils.Classes.NmsClass.NMS_ENTITYTYPES.getType()
               .getDeclaredField("b"))).get(null);
   }
   
   static Map readFieldC() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldAccess.access$000(util.ReflectionUtils.Classes.NmsClass.NMS_ENTITYTYPES.getType()
               .getDeclaredField("c"))).get(null);
   }
   
   static Map readFieldD() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldAccess.access$000(util.ReflectionUtils.Classes.NmsClass.NMS_ENTITYTYPES.getType()
               .getDeclaredField("d"))).get(null);
   }
   
   static Map readFieldE() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldAccess.access$000(util.ReflectionUtils.Classes.NmsClass.NMS_ENTITYTYPES.getType()
               .getDeclaredField("e"))).get(null);
   }
   
   static Map readFieldF() throws IllegalAccessException, NoSuchFieldException {
	   return (Map) (FieldAccess.access$000(util.ReflectionUtils.Classes.NmsClass.NMS_ENTITYTYPES.getType()
               .getDeclaredField("f"))).get(null);
   }
   
}
