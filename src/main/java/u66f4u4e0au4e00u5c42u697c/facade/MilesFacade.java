/*
 * Declares a final class that adds no members of its own, inherits everything from its superclass,
 * and carries Metadata listing two l2 paths.
 */
package u66f4u4e0au4e00u5c42u697c.facade;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/l2/\u66f4\u4e0a\u4e00\u5c42\u697c", "\u66f4\u4e0a\u4e00\u5c42\u697c/l2/\u9c7c\u620f\u83b2\u53f6\u4e1c"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class MilesFacade extends u9c7cu620fu83b2u53f6u4e1c_2 {

    // Being private, this constructor keeps outside code from creating instances.
    private MilesFacade() {
    }
}
