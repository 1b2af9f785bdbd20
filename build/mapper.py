#!/usr/bin/env python3
"""Lays the app's binder mapper (DataBinderMapperImpl) over the binding classes that are in the
compiled tree, as the data-binding compiler writes it from the bindings a build has: a layout whose
binding class is not in the tree loses its import, its layout id and its case.
Usage: mapper.py <compiled source tree>"""
import os, re, sys

tree = sys.argv[1]
mapper = os.path.join(tree, "cn/com/obdarix/ikebang/DataBinderMapperImpl.java")
bindings = os.path.join(tree, "cn/com/obdarix/ikebang/databinding")
if os.path.exists(mapper):
    text = open(mapper, encoding="utf-8").read()
    missing = [name for name in re.findall(r"import cn\.com\.obdarix\.ikebang\.databinding\.(\w+);", text)
               if not os.path.exists(os.path.join(bindings, name + ".java"))]
    for name in missing:
        text = text.replace("import cn.com.obdarix.ikebang.databinding.%s;\n" % name, "")
        case = re.search(r"\n      case  (LAYOUT_\w+): \{(?:(?!\n      case ).)*?return new %s\(component, view\);.*?\n      \}" % name, text, re.S)
        text = text.replace(case.group(0), "")
        text = re.sub(r"\n    layoutIds\.put\([\w.]+, %s\);" % case.group(1), "", text)
    open(mapper, "w", encoding="utf-8").write(text)
