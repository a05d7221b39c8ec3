/*
 * Extends BitSet with bit-by-bit versions of nextSetBit, cardinality and the range forms of set
 * and clear, each looping over a single-index get, set or clear.
 */
package app.layout.route;

import java.util.BitSet;

class BitSetScan extends BitSet
{
   public BitSetScan()
   {
   }

   public BitSetScan(int length)
   {
      super(length);
   }

   /**
    * Scans up to size(), not length(), and returns -1 when no later bit is set.
    */
   public int nextSetBit(int index)
   {
      int length = size();
      for (int i = index; i < length; i++) {
         if (get(i)) {
            return i;
         }
      }
      return -1;
   }

   public int cardinality()
   {
      int count = 0;
      int length = size();
      for (int i = 0; i < length; i++) {
         if (get(i)) {
            count++;
         }
      }
      return count;
   }

   /**
    * An empty or reversed range does nothing.
    */
   public void clear(int from, int to)
   {
      for (int i = from; i < to; i++) {
         clear(i);
      }
   }

   public void set(int from, int to)
   {
      for (int i = from; i < to; i++) {
         set(i);
      }
   }
}
