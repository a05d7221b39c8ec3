package app.layout;

/**
 * Holds a single package-wide static flag that stays false until some code sets it.
 */
class DebugFlags {
   static boolean enabled;
}
