#!/usr/bin/env python3
"""Build step, as Android's Jetifier does: rewrites the old support-library names that some library
AARs (SmartRefreshLayout) were compiled against to their AndroidX names, in the class files given."""
import struct
import sys

MAP = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    pos, i, changed = 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            new = text
            for old, repl in MAP:
                new = new.replace(old, repl)
            changed |= new != text
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out) if changed else None


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    if b"android/support/" in data:
        new = rewrite(data)
        if new:
            with open(path, "wb") as f:
                f.write(new)
