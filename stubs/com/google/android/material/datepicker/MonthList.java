// Stand-in for the date picker's month list; j0 scrolls it to a position, which it keeps.
package com.google.android.material.datepicker;

public class MonthList {
   public int position;

   public void j0(int position) {
      this.position = position;
   }
}
