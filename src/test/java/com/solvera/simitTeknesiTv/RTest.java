/*
 * Reads each static int of R's nested classes by reflection and checks its top byte is 0x7f, that
 * each class keeps its own type byte, and that no id repeats.
 */
package com.solvera.simitTeknesiTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackagedTypedByClassAndUnique() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      for (Field field : kind.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = kind.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // The first class seen claims a type byte, so 0x7f020001 gives byte 0x02, and any later
        // class reaching that byte gets the earlier name and fails.
        assertEquals(name, kind.getSimpleName(),
            typeOwners.computeIfAbsent((id >> 16) & 0xff, type -> kind.getSimpleName()));
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // More entries than classes would mean one class spans two type bytes.
    assertEquals(R.class.getDeclaredClasses().length, typeOwners.size());
  }
}
