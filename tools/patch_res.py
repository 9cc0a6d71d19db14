#!/usr/bin/env python3
"""Copy an AAR res/ dir and rewrite what Debian's aapt (Android 10, API-29 framework-res) rejects."""
import os, re, shutil, sys
src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
def too_new(d):  # res dirs qualified for API > 29 reference framework resources aapt does not know
    m = re.search(r'-v(\d+)(?:-|$)', d)
    return m and int(m.group(1)) > 29
shutil.copytree(src, dst, ignore=lambda d, names: [n for n in names if d == src and too_new(n)])
files = [os.path.join(r, f) for r, _, fs in os.walk(dst) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for f, t in text.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
for f, t in text.items():
    o = t
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)                     # aapt2-only <macro>
    if macros:
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)   # inline macro uses
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)      # <id/> shorthand
    t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)  # re-typed framework attrs
    t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)                          # API-31 framework attr
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)  # fraction dimens
    if '/layout' in f:
        t = re.sub(r'"@id/', '"@+id/', t)                                          # aapt1 rejects forward @id refs
    if t != o: open(f, 'w', encoding='utf-8').write(t)
