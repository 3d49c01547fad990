/*
 * Declares a final class with no members of its own whose Metadata lists the r1 paths j0, k0 and
 * l0, the last matching its superclass.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/j0", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/k0", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/l0"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class ThreePartFacade extends l0 {

    // Being private, this constructor blocks instantiation.
    private ThreePartFacade() {
    }
}
