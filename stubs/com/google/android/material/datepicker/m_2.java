// Stand-in for an R8-merged Material date-picker class (datepicker.m_2); ClickActionListener kind 3 (never built) calls h().
package com.google.android.material.datepicker;

public class m_2 {
    public void h() {
    }
}
