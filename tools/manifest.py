#!/usr/bin/env python3
"""Lists the activities, receivers and services that are in the build (not in the pom's excludes),
by following `extends` in the sources, and writes them into src/main/AndroidManifest.xml between
<!-- COMPONENTS-BEGIN --> and <!-- COMPONENTS-END -->. Entries already written by hand outside the
markers (with intent filters) are kept and not repeated."""
import os, re, sys
root = os.getcwd()
pom = open('pom.xml').read()
ex = set(re.findall(r'<exclude>(.*?)</exclude>', pom))
classes = {}
for base in ['src/main/java', 'stubs/android']:
    for dp, dn, fn in os.walk(base):
        for f in fn:
            if not f.endswith('.java'): continue
            p = os.path.join(dp, f); rel = p[len(base) + 1:]
            src = open(p, encoding='utf-8', errors='replace').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
            pkg = pkg.group(1) if pkg else ''
            hm = re.search(r'class\s+' + re.escape(f[:-5]) + r'\b([^{]*)\{', src)
            head = hm.group(1) if hm else ''
            while re.search(r'<[^<>]*>', head):
                head = re.sub(r'<[^<>]*>', '', head)
            m = re.search(r'\bextends\s+([\w.]+)', head)
            abstract = bool(re.search(r'abstract\s+class\s+' + re.escape(f[:-5]) + r'\b', src))
            imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+)\s*;', src, re.M))
            sup = None
            if m:
                s = m.group(1)
                sup = s if '.' in s else imports.get(s, pkg + '.' + s)
            classes[pkg + '.' + f[:-5]] = (sup, rel in ex, abstract)
KINDS = {'activity': {'android.app.Activity', 'androidx.appcompat.app.AppCompatActivity', 'androidx.fragment.app.FragmentActivity',
                      'androidx.activity.ComponentActivity', 'androidx.core.app.ComponentActivity', 'android.app.ListActivity', 'android.app.TabActivity'},
         'receiver': {'android.content.BroadcastReceiver'}, 'service': {'android.app.Service', 'android.app.IntentService'}}
def kind(c, seen=()):
    if c in seen: return None
    for k, roots in KINDS.items():
        if c in roots: return k
    if c not in classes: return None
    return kind(classes[c][0], seen + (c,)) if classes[c][0] else None
man = open('src/main/AndroidManifest.xml').read()
outside = re.sub(r'<!-- COMPONENTS-BEGIN -->.*?<!-- COMPONENTS-END -->', '', man, flags=re.S)
lines = []
for c in sorted(classes):
    sup, excluded, abstract = classes[c]
    if excluded or abstract: continue
    k = kind(c)
    if not k: continue
    if re.search(r'android:name="%s"' % re.escape(c), outside): continue
    lines.append('        <%s android:name="%s" android:exported="false" />' % (k, c))
body = ''.join(l + '\n' for l in lines).rstrip('\n')
man = re.sub(r'(<!-- COMPONENTS-BEGIN -->\n).*?(\s*<!-- COMPONENTS-END -->)', lambda m: m.group(1) + body + ('\n' if body else '') + m.group(2).lstrip('\n'), man, flags=re.S)
open('src/main/AndroidManifest.xml', 'w').write(man)
print('%d components' % len(lines), file=sys.stderr)
