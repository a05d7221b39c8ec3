/*
 * Single-method callback that receives the LayoutDriver when notified.
 */
package app.layout;

public interface LayoutListener {

   void onChange(LayoutDriver layout);
}
