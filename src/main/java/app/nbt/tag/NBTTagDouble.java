/*
 * Holds a double as an NBT number tag and converts it to and from the native tag class by
 * reflection. The value lives in a plain field; copy() builds a native tag through the cached
 * constructor, while fromNMS wraps a native tag's value in a new instance.
 */
package app.nbt.tag;

import app.nbt.NBTBase;
import app.nbt.NBTNumber;
import app.nbt.reflect.MethodSelector;
import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.Reflect;
import app.reflect.constructor.ConstructorFinder;

import java.util.Objects;

public class NBTTagDouble extends NBTNumber {
   // Native NBTTagDouble(double) constructor, looked up reflectively
   private static final ConstructorInfo CONSTRUCTOR = (ConstructorInfo) ((ConstructorFinder) ((ClassRef) Reflect.NMS.load("NBTTagDouble")
         .get())
         .constructor()
         .withParameters(new Class[]{double.class}))
         .find()
         .get();
   private double value;

   public NBTTagDouble(double d) {
      this.value = d;
   }

   @Override
   public void setValue(Number number) {
      Objects.requireNonNull(number, "value can not be null!");
      // Any Number subtype is converted, so Integer 3 is stored as 3.0, and a long above 2^53 may
      // lose precision.
      this.value = number.doubleValue();
   }

   @Override
   public double getDouble() {
      return this.value;
   }

   @Override
   public Object copy() {
      // The result is a native tag object built from the current value, not an NBTTagDouble.
      return CONSTRUCTOR.newInstance(getDouble()).get();
   }

   // Reads the double held by a native tag through its double-returning accessor; -1 when nothing is returned
   public static NBTBase fromNMS(Object o) {
      Double d = (Double) MethodSelector.selectMethod((ClassRef) Reflect.NMS.load("NBTTagDouble")
            .get(),
            double.class)
            .invoke(o,
            new Object[0])
            .get();
      return d == null
            ? new NBTTagDouble(-1.0)
            : new NBTTagDouble(d.doubleValue());
   }

   @Override
   public String toString() {
      return "NBTTagDouble{value=" + this.value + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof NBTTagDouble)) {
         return false;
      } else {
         // Double.compare counts NaN as equal to NaN, and 0.0 as different from -0.0.
         return Double.compare(((NBTTagDouble)o).value, this.value) == 0;
      }
   }

   @Override
   public int hashCode() {
      // Boxing gives Double.hashCode, which is based on the bits of the value, so it agrees with
      // the Double.compare test in equals.
      return Objects.hash(new Object[]{this.value});
   }
}
