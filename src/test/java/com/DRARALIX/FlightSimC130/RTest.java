/*
 * Checks that the constants in R match the resources packed in target/app.ap_. It reads the aapt2
 * resource dump and the fields of R's nested classes into two sets of lines with the same format,
 * then compares the sets.
 */
package com.DRARALIX.FlightSimC130;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class RTest {
   @Test
   public void everyIdNamesItsPackedResource() throws Exception {
      Process dump = new ProcessBuilder("aapt2", "dump", "resources", "target/app.ap_").start();
      Set<String> table = new TreeSet<>();
      // Dots are turned into underscores so the dumped names match the field names.
      new Scanner(dump.getInputStream()).findAll("resource \\S+ \\S+").forEach(r -> table.add(r.group().replace('.', '_')));
      Set<String> ids = new TreeSet<>();
      for (Class<?> type : R.class.getClasses()) {
         if (type != R.styleable.class) {
            for (Field f : type.getFields()) {
               // Each field becomes a line in the form "resource 0x<lowercase hex>
               // <class>/<field>". For example, the value 2130837504 in class drawable, field
               // icon, gives "resource 0x7f020000 drawable/icon".
               ids.add(String.format("resource 0x%x %s/%s", f.getInt(null), type.getSimpleName(), f.getName()));
            }
         }
      }
      // Set equality ignores order, and any line found on only one side fails the test.
      assertEquals(ids, table);
   }
}
