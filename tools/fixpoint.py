#!/usr/bin/env python3
"""Compile fixpoint: finds the largest set of main sources that compiles by
excluding erroring files repeatedly. Usage (from a project root, after one
`mvn -q initialize generate-sources` so target/aar and R exist):
  python3 /work/tools/fixpoint.py [--write]   # --write puts the excludes into pom.xml
  python3 /work/tools/fixpoint.py --errors PATTERN...  # the first errors of each excluded file whose path holds a PATTERN
"""
import os, re, subprocess, sys, glob
root = os.getcwd()
cpfile = os.path.join(root, 'target', 'fp-cp.txt')
if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(os.path.join(root, 'pom.xml')):
    subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile,
                    '-Dmdep.includeScope=compile'], check=True)
cp = open(cpfile).read().strip().split(':')
cp += glob.glob(os.path.join(root, 'target/aar/*/classes.jar')) + glob.glob(os.path.join(root, 'target/aar/*/libs/*.jar'))
cp += glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
roots = ['src/main/java', 'stubs/android']
def sources():
    out = []
    for r in roots:
        for dp, dn, fn in os.walk(os.path.join(root, r)):
            out += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
    return sorted(out)
gen = []
for dp, dn, fn in os.walk(os.path.join(root, 'target/generated-sources/r')):
    gen += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
err_re = re.compile(r'^(/[^:]+\.java):(\d+): error: (.*)$')
def compile_(files):
    with open('/tmp/fp-args-%d.txt' % os.getpid(), 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files + gen))
    r = subprocess.run(['javac', '-d', '/tmp/fp-out-%d' % os.getpid(), '-cp', ':'.join(cp), '-proc:none', '-nowarn',
                        '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '-source', '17', '-target', '17',
                        '@/tmp/fp-args-%d.txt' % os.getpid()], capture_output=True, text=True)
    errs = {}
    for line in r.stderr.splitlines():
        m = err_re.match(line)
        if m: errs.setdefault(m.group(1), []).append((int(m.group(2)), m.group(3)))
    return r.returncode, errs, r.stderr
def rel(p):
    for r in roots:
        base = os.path.join(root, r) + '/'
        if p.startswith(base): return p[len(base):]
    return p
args = sys.argv[1:]
allsrc = sources()
excluded = set()
why = {}
it = 0
while True:
    it += 1
    files = [f for f in allsrc if f not in excluded]
    rc, errs, stderr = compile_(files)
    bad = {f for f in errs if f in set(allsrc)}
    print('iteration %d: %d files, %d with errors' % (it, len(files), len(bad)), file=sys.stderr)
    if rc == 0: break
    if not bad:
        print(stderr[-3000:]); sys.exit(1)
    for f in bad: why[f] = errs[f]
    excluded |= bad
ex = sorted(rel(f) for f in excluded)
print('%d in, %d excluded' % (len(allsrc) - len(ex), len(ex)), file=sys.stderr)
if '--errors' in args:
    pats = args[args.index('--errors') + 1:]
    for f in sorted(excluded):
        if any(p in f for p in pats):
            for ln, msg in why[f]: print('%s:%d: %s' % (rel(f), ln, msg))
    sys.exit(0)
if '--write' in args:
    pom = open('pom.xml').read()
    body = ''.join('            <exclude>%s</exclude>\n' % e for e in ex)
    pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
else:
    print('\n'.join(ex))
