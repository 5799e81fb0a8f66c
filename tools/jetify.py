#!/usr/bin/env python3
"""Build step (tools/prepare.sh): moves the support-library names in class files to their AndroidX names, as the
Android build's jetifier does for libraries published before AndroidX (the smart refresh layout and ARouter AARs).
Usage: jetify.py <class file or folder>..."""
import os
import struct
import sys

# support-library name -> AndroidX name (longest first)
MAP = [
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
# constant pool entry sizes after the tag, for the tags that aren't Utf8
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify(path):
    data = open(path, 'rb').read()
    if b'android/support/' not in data:
        return
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            # modified UTF-8: the names here are plain ASCII, other bytes pass through unchanged
            text = rename(raw.decode('latin-1')).encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
            index += 1
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    open(path, 'wb').write(b''.join(out))


for arg in sys.argv[1:]:
    if os.path.isdir(arg):
        for folder, _, files in os.walk(arg):
            for name in files:
                if name.endswith('.class'):
                    jetify(os.path.join(folder, name))
    elif arg.endswith('.class'):
        jetify(arg)
