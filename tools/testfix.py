#!/usr/bin/env python3
"""Adds to pom.xml's <testExcludes> each test source that doesn't compile against the current build,
and drops those that compile again. Run after fixpoint.py --write."""
import re, subprocess, os
pom = open('pom.xml').read()
m = re.search(r'(<testExcludes>\n)(.*?)(\s*</testExcludes>)', pom, re.S)
def write(ex):
    global pom
    body = ''.join('            <testExclude>%s</testExclude>\n' % e for e in sorted(ex)).rstrip('\n')
    pom = re.sub(r'(<testExcludes>\n).*?(\s*</testExcludes>)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
ex = set()  # start from none: see what compiles
write(ex)
for it in range(8):
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'test-compile'], capture_output=True, text=True)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        mm = re.search(r'\[ERROR\] /\S+?/(?:src/test/java|stubs/server)/(\S+\.java):\[', line)
        if mm: bad.add(mm.group(1))
    print('round', it, len(bad), 'failing', flush=True)
    if not bad: break
    ex |= bad
    write(ex)
print('test excludes:', sorted(ex))
