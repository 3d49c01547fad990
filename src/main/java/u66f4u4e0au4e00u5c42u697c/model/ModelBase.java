/*
 * Declares a final class with no members of its own that takes everything from its superclass e;
 * its Metadata lists ten r1 paths, ending a through e, the last matching that superclass.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u6d1b\u9633\u4eb2\u53cb\u5982\u76f8\u95ee", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u4e00\u7247\u51b0\u5fc3\u5728\u7389\u58f6", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u6211\u4eec\u4e2d\u56fd\u7684", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u827a\u672f\u6b4c\u66f2\u4e5f", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u6709\u5f88\u591a\u6bd4\u5982", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/a", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/b", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/c", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/d", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/e"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class ModelBase extends e {

    // Being private, this constructor leaves the class usable only through its type and inherited
    // members, never through instances made elsewhere.
    private ModelBase() {
    }
}
