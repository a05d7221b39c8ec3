package app.layout;

/**
 * Base class that keeps a LayoutDriver in a protected field.
 */
public class BaseLayout {
   protected LayoutDriver driver;
}
