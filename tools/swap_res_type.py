#!/usr/bin/env python3
"""Swaps the type ids 1 and 3 of package 0x7f in an aapt (v1) resources apk and in its R.java files.

aapt v1 always gives attr the type id 1, while the app's code (app/skins/SkinIds.java) holds attr ids of the form
0x7f03xxxx, the layout that aapt2 writes. After this step attr is type 3 and the type aapt put at 3 is type 1, in
resources.arsc (type names, typeSpec/type chunk ids, references), in every compiled XML file and in R.java.

usage: swap_res_type.py RESOURCES_AP_ R_JAVA_DIR
"""
import os
import re
import shutil
import struct
import sys
import zipfile

A, B = 1, 3
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (A, B):
        return (value & 0xFF00FFFF) | ((B if (value >> 16) & 0xFF == A else A) << 16)
    return value


def swap_u32(buf, pos):
    struct.pack_into("<I", buf, pos, swap_id(struct.unpack_from("<I", buf, pos)[0]))


def swap_res_value(buf, pos):
    """A Res_value: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in REFERENCE_TYPES:
        swap_u32(buf, pos + 4)


def swap_string_pool_entries(buf, pool, i, j):
    """Swaps strings i and j of the string pool chunk at pool by swapping their offsets."""
    header_size = struct.unpack_from("<H", buf, pool + 2)[0]
    oi, oj = pool + header_size + 4 * i, pool + header_size + 4 * j
    vi, vj = buf[oi:oi + 4], buf[oj:oj + 4]
    buf[oi:oi + 4], buf[oj:oj + 4] = vj, vi


def fix_type_chunk(buf, pos):
    chunk_type, header_size, size = struct.unpack_from("<HHI", buf, pos)
    type_id = buf[pos + 8]
    if type_id in (A, B):
        buf[pos + 8] = B if type_id == A else A
    if chunk_type != 0x0201:
        return
    entry_count, entries_start = struct.unpack_from("<II", buf, pos + 12)
    for k in range(entry_count):
        offset = struct.unpack_from("<I", buf, pos + header_size + 4 * k)[0]
        if offset == 0xFFFFFFFF:
            continue
        entry = pos + entries_start + offset
        entry_size, flags = struct.unpack_from("<HH", buf, entry)
        if flags & 0x0001:  # complex: parent, count, then the maps
            swap_u32(buf, entry + 8)
            count = struct.unpack_from("<I", buf, entry + 12)[0]
            item = entry + entry_size
            for _ in range(count):
                swap_u32(buf, item)
                swap_res_value(buf, item + 4)
                item += 12
        else:
            swap_res_value(buf, entry + entry_size)


def fix_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from("<H", buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        chunk_type, chunk_header, size = struct.unpack_from("<HHI", buf, pos)
        if chunk_type == 0x0200 and struct.unpack_from("<I", buf, pos + 8)[0] == 0x7F:
            type_strings = struct.unpack_from("<I", buf, pos + 268)[0]
            swap_string_pool_entries(buf, pos + type_strings, A - 1, B - 1)
            inner = pos + chunk_header
            while inner < pos + size:
                inner_type, _, inner_size = struct.unpack_from("<HHI", buf, inner)
                if inner_type in (0x0201, 0x0202):
                    fix_type_chunk(buf, inner)
                inner += inner_size
        pos += size
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        chunk_type, chunk_header, size = struct.unpack_from("<HHI", buf, pos)
        if chunk_type == 0x0180:  # resource map: one attr id per attribute name
            for item in range(pos + chunk_header, pos + size, 4):
                swap_u32(buf, item)
        elif chunk_type == 0x0102:  # start element: its typed attribute values
            ext = pos + chunk_header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for k in range(count):
                swap_res_value(buf, ext + start + k * attr_size + 12)
        pos += size
    return bytes(buf)


def fix_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = fix_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = fix_xml(data)
            dst.writestr(info, data)
    shutil.move(tmp, path)


def fix_r_java(folder):
    pattern = re.compile(r"0x7f0([%d%d])([0-9a-fA-F]{4})" % (A, B))
    for root, _, files in os.walk(folder):
        for name in files:
            if name == "R.java":
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: "0x7f0%d%s" % (B if m.group(1) == str(A) else A, m.group(2)), text)
                with open(path, "w") as f:
                    f.write(text)


if __name__ == "__main__":
    fix_apk(sys.argv[1])
    fix_r_java(sys.argv[2])
