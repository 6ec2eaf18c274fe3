// Stand-in for an obfuscated date picker class of the app's own build, found in no served
// library: it keeps only the month list f0 that the first commit scrolls.
package com.google.android.material.datepicker;

public class m_2 {
   public final MonthList f0 = new MonthList();
}
