/*
 * Declares a final class with no members of its own; its Metadata lists four r1 paths, and it
 * takes all behaviour from its superclass.
 */
package u66f4u4e0au4e00u5c42u697c.model;

import u66f4u4e0au4e00u5c42u697c.Metadata;

@Metadata(
   mv = {1, 5, 1},
   k = 4,
   d1 = {"\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u66f2\u8c03\u8868\u73b0\u529b\u5f3a\u8868\u73b0\u624b\u6bb5\u4e0e\u4f5c\u66f2\u6280\u6cd5\u6bd4\u8f83\u590d\u6742", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u3053\u306b\u3082", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u306a\u3044\u306e\u306b", "\u66f4\u4e0a\u4e00\u5c42\u697c/r1/\u606f\u3057"},
   bv = {1, 0, 3},
   d2 = {}
)
public final class PerformerMode extends u606fu3057 {

    // Being private, this constructor keeps outside code from creating instances, so the class is
    // reached only through its type.
    private PerformerMode() {
    }
}
