/*
 * Maps each kotlin.io.FileWalkDirection constant's ordinal to a case number, TOP_DOWN to 1 and
 * BOTTOM_UP to 2, so a switch can branch on a fixed int.
 */
package u66f4u4e0au4e00u5c42u697c.switches;

import kotlin.Metadata;
import kotlin.io.FileWalkDirection;

@Metadata(
   mv = {1, 5, 1},
   k = 3,
   d1 = {},
   bv = {1, 0, 3},
   d2 = {}
)
public final class SwitchMapHolder {
    // Sized from FileWalkDirection.values(), giving one slot per constant; both constants are
    // filled below.
    public static final int[] $SwitchMap$u66f4u4e0au4e00u5c42u697c$y1$u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c_2 = new int[FileWalkDirection.values().length];

    static {
        // Looking numbers up by ordinal at class load keeps them right even if the enum declares
        // its constants in another order.
        $SwitchMap$u66f4u4e0au4e00u5c42u697c$y1$u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c_2[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        $SwitchMap$u66f4u4e0au4e00u5c42u697c$y1$u4fa7u91cdu8868u73b0u4ebau7684u5185u5fc3u4e16u754c_2[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
    }
}
