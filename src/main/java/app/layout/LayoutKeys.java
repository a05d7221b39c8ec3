package app.layout;

/**
 * Keys of the data that puts edges into groups.
 */
public final class LayoutKeys {
   public static final Object PRIMARY_GROUP_KEY = new Object();
   public static final Object SECONDARY_GROUP_KEY = new Object();

   private LayoutKeys() {
   }
}
