// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.widget.viewpagerlayout;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Settles the page nearest the centre in the middle. */
public class CenterSnapHelper extends LinearSnapHelper {
}
