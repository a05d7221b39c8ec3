package app.util;

/**
 * Plain stand-in for the library's log: warnings go to standard error.
 */
public final class Log {
   private Log() {
   }

   public static void warn(String message) {
      System.err.println("WARN: " + message);
   }
}
