/*
 * Holds a table that turns an o0 constant's ordinal into a small case number for a switch over o0.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 3,
   d1 = {},
   bv = {1, 0, 3},
   d2 = {}
)
public final class ModelSwitchMapHolder {
    // Has one slot per o0 constant; slots for constants other than Done and Ready stay 0.
    public static final int[] $SwitchMap$u66f4u4e0au4e00u5c42u697c$r1$o0 = new int[o0.values().length];

    static {
        // Done maps to 1 and Ready to 2, looked up by ordinal when the class loads.
        $SwitchMap$u66f4u4e0au4e00u5c42u697c$r1$o0[o0.Done.ordinal()] = 1;
        $SwitchMap$u66f4u4e0au4e00u5c42u697c$r1$o0[o0.Ready.ordinal()] = 2;
    }
}
