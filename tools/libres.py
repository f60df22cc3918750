#!/usr/bin/env python3
"""Copies an AAR's res folder into a form that aapt 1 (Debian's, against the API 29 framework) reads.

Usage: libres.py SRC_RES DST_RES
- folders for API 30 and newer and translations are left out (the app has only its default texts);
- <id name=".."/> is written as an item of type id;
- <macro> (aapt 2 only) is dropped and each @macro/ reference is replaced by the macro's value;
- attributes that the API 29 framework lacks (android:lStar) are dropped;
- a framework attribute in a declare-styleable gets no format, and a fraction dimen is an item;
- an attribute listed twice in one declare-styleable is listed once;
- layouts name ids with @+id/, since aapt 1 refuses an @id/ that is declared further down.
"""
import os
import re
import shutil
import sys

src, dst = sys.argv[1], sys.argv[2]


def keep(folder):
    parts = folder.split('-')[1:]
    if parts and (re.fullmatch(r'[a-z]{2,3}', parts[0]) or parts[0].startswith('b+')):
        return False
    return not any(re.fullmatch(r'v\d+', p) and int(p[1:]) >= 30 for p in parts)


def once(match):
    seen = set()

    def first(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return attr.group(0)
    return re.sub(r'\s*<attr name="[^"]+"\s*/>', first, match.group(0))


shutil.rmtree(dst, ignore_errors=True)
files = []
for folder in sorted(os.listdir(src)):
    if not keep(folder):
        continue
    os.makedirs(os.path.join(dst, folder))
    for name in os.listdir(os.path.join(src, folder)):
        shutil.copy(os.path.join(src, folder, name), os.path.join(dst, folder, name))
        files.append(os.path.join(dst, folder, name))

xml = [f for f in files if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in xml}
macros = {}
for text in texts.values():
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for name, value in list(macros.items()):
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    macros[name] = value
for f, text in texts.items():
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
    new = re.sub(r'\n[^\n]*android:lStar[^\n]*', '', new)
    new = re.sub(r'<declare-styleable.*?</declare-styleable>', once, new, flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if os.sep + 'layout' in f:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
