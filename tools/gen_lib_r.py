#!/usr/bin/env python3
"""Write an R class for each AAR package from its R.txt, with every field taken from the app's R
(which aapt generated with all merged resources), so ids agree with the resource APK.
usage: gen_lib_r.py APP_PACKAGE APP_R_JAVA OUT_DIR LIBS_TXT"""
import os, re, sys
app_pkg, app_r, out, libs = sys.argv[1:5]
have, cls = {}, None
for line in open(app_r, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cls = m.group(1); have.setdefault(cls, set()); continue
    m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
    if m and cls: have[cls].add(m.group(1))
missing = []
for entry in open(libs):
    pkg, rtxt = entry.split()
    if pkg == app_pkg: continue
    fields = {}
    for line in open(rtxt):
        p = line.split()
        if len(p) < 3: continue
        kind, typ, name = p[0], p[1], p[2]
        src = f'{app_pkg}.R.{typ}.{name}'
        if name not in have.get(typ, ()):
            # resources aapt 1 could not take (API 30+ only); styleable indexes of android:X fall back to X
            alt = re.sub(r'_android_', '_', name)
            if typ == 'styleable' and kind == 'int' and alt in have['styleable']: src = f'{app_pkg}.R.styleable.{alt}'
            else: src = 'new int[0]' if kind == 'int[]' else '0'; missing.append(f'{pkg}.R.{typ}.{name}')
        fields.setdefault(typ, []).append(f'    public static final {kind} {name} = {src};')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\npublic final class R {{\n')
        for typ, fs in fields.items():
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fs) + '\n  }\n')
        f.write('}\n')
print(f'gen_lib_r: {len(missing)} fields missing from the app R, set to 0: ' + ' '.join(sorted(set(m.split(".R.")[1] for m in missing))[:40]))
