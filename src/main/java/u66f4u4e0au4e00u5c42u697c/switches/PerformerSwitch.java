/*
 * Declares a final class with no members of its own whose Metadata lists four y1 paths, and which
 * gets all behaviour from its superclass.
 */
package u66f4u4e0au4e00u5c42u697c.switches;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/y1/\u3053\u306b\u3082", "\u66f4\u4e0a\u4e00\u5c42\u697c/y1/\u306a\u3044\u306e\u306b", "\u66f4\u4e0a\u4e00\u5c42\u697c/y1/\u606f\u3057", "\u66f4\u4e0a\u4e00\u5c42\u697c/y1/\u52d5\u3044"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class PerformerSwitch extends u52d5u3044 {

    // Being private, this constructor keeps outside code from creating instances.
    private PerformerSwitch() {
    }

}
