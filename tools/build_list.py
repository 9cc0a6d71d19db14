#!/usr/bin/env python3
"""Keeps pom.xml's list of source files that do not compile yet (the <exclude> entries).
  tools/build_list.py set FILE   write the list from FILE (paths relative to src/main/java)
  tools/build_list.py green      compile, put every failing file on the list, repeat until it builds
A file leaves the list by hand: take it out, then run `green` to see what still fails."""
import os, re, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')

def current():
    return set(re.findall(r'<exclude>(.*?)</exclude>', open(POM).read()))

def write(paths):
    t = open(POM).read()
    body = ''.join(f'                    <exclude>{p}</exclude>\n' for p in sorted(paths))
    t = re.sub(r'(<!--EXCLUDES-->\n).*?(\s*</excludes>)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), t, flags=re.S)
    open(POM, 'w').write(t)

if sys.argv[1] == 'set':
    write(l.strip() for l in open(sys.argv[2]) if l.strip())
else:
    while True:
        run = subprocess.run(['mvn', '-B', '-q', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if run.returncode == 0:
            break
        failing = set(re.findall(r'included-src/([\w/$.-]+\.(?:java|kt))', run.stdout + run.stderr)) - current()
        if not failing:
            sys.exit(run.stdout[-3000:])
        print('now left out:', ' '.join(sorted(failing)))
        write(current() | failing)
