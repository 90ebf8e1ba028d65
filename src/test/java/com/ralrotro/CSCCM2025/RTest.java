/*
 * Generates R.java with aapt from the manifest and resources into target, then checks that the
 * generated file declares the app's package and gives every field of the compiled R's nested
 * classes the same hex id.
 */
package com.ralrotro.CSCCM2025;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Pattern;

public class RTest {
  public void testAaptGivesEachNameTheIdInR() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
        "-S", "src/main/res", "-J", "target").inheritIO().start();
    // These checks only run when the JVM has assertions enabled.
    assert aapt.waitFor() == 0 : "aapt failed";
    String made = new String(Files.readAllBytes(Paths.get("target", "R.java")), "UTF-8");
    assert made.contains("package " + BuildConfig.APPLICATION_ID + ";") : made;
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // getInt(null) reads the static value, and the pattern requires the declaration inside
        // that class's body before a closing brace; for example, 2130837504 formats as 0x7f020000.
        String declared = String.format("class %s \\{[^}]*int %s=0x%08x;",
            type.getSimpleName(), field.getName(), field.getInt(null));
        assert Pattern.compile(declared).matcher(made).find() : declared;
      }
    }
  }
}
