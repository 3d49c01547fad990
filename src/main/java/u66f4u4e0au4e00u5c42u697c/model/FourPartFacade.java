/*
 * Declares a final class with no members of its own whose Metadata lists four r1 paths, ending y,
 * z, a0 and b0, the last matching its superclass.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/y", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/z", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/a0", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/b0"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class FourPartFacade extends b0 {

    // Being private, this constructor keeps outside code from creating instances.
    private FourPartFacade() {
    }

}
