/*
 * Declares a final class with no members of its own whose Metadata lists r1 paths n and o,
 * matching its superclass o.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/n", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/o"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class TwoPartFacade extends o {

    // Being private, this constructor blocks instantiation.
    private TwoPartFacade() {
    }
}
