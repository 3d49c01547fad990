/*
 * Declares a final class with no members of its own whose Metadata lists two r1/z0 paths and sets
 * pn to kotlin.collections.
 */
package u66f4u4e0au4e00u5c42u697c.r1.z0;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/z0/\u827a\u672f\u6b4c\u66f2\u6240\u5177\u6709", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/z0/\u6c5f\u5357\u53ef\u91c7\u83b2"},
   bv = {1, 0, 3},
   d2 = {},
   pn = "kotlin.collections"
)
public final class PoetryFacade extends u6c5fu5357u53efu91c7u83b2_2 {

    // Being private, this constructor keeps outside code from creating instances.
    private PoetryFacade() {
    }
}
