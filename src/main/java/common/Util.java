package common;

import checks.NullChecks;

public final class Util {
   // Enum arguments arrive counted from 1; 0 stands for a null constant.
   public static void checkEnumArgument(String name, int value) {
      if (value == 0) {
         NullChecks.checkParameter(null, name);
      }
   }
}
