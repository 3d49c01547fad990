/*
 * Declares a final class with no members of its own that inherits all behaviour; its Metadata
 * lists three s1 paths.
 */
package u66f4u4e0au4e00u5c42u697c.s1;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/s1/\u827a\u672f\u6b4c\u66f2\u6240\u5177\u6709", "\u66f4\u4e0a\u4e00\u5c42\u697c/s1/\u6c5f\u5357\u53ef\u91c7\u83b2", "\u66f4\u4e0a\u4e00\u5c42\u697c/s1/\u83b2\u53f6\u4f55\u7530\u7530"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class LyricsFacade extends u83b2u53f6u4f55u7530u7530_2 {

    // Being private, this constructor keeps outside code from creating instances of the class.
    private LyricsFacade() {
    }
}
