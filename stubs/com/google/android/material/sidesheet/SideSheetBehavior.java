// Stand-in for the material library's side sheet behaviour (material 1.2.1 has none), with its
// renamed members: h is the sheet's state (3 expanded, 5 hidden), i its drag helper, p the sheet
// view, f(state) moves the sheet to a state at once.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

import unnamed.ListenerHolder3;

public class SideSheetBehavior {
    public int h = 5;
    public ListenerHolder3 i;
    public Reference p;

    public void f(int state) {
        h = state;
        View sheet = p != null ? (View) p.get() : null;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
        }
    }
}
