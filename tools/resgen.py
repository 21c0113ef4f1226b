#!/usr/bin/env python3
"""Writes the plainest working form of each resource the code names and src/main/res lacks:
layouts holding just the views their classes look up or bind (ids and types from @BindView,
_ViewBinding, findViewById casts/declarations, holder calls), ids, strings, colours, arrays,
styles, declare-styleables (formats from the TypedArray getters) and placeholder drawables
(small solid PNGs). Resources already in src/main/res are never touched: the layouts it wrote (with MARK) are now
kept by hand; values/generated.xml is made anew. Run from the project root.
  python3 /work/tools/resgen.py [--dry]
"""
import os, re, sys, zlib, struct, hashlib, collections
ROOTS = ['src/main/java', 'stubs/android']
RES = 'src/main/res'
dry = '--dry' in sys.argv
# the layouts it writes carry this mark
MARK = '<!-- plainest form: the views its classes look up -->'

files = {}
for r in ROOTS:
    for dp, dn, fn in os.walk(r):
        for f in fn:
            if f.endswith('.java'):
                p = os.path.join(dp, f)
                files[p] = open(p, encoding='utf-8', errors='replace').read()

# ---- existing resources
existing = collections.defaultdict(set)
for dp, dn, fn in os.walk(RES):
    d = os.path.basename(dp)
    for f in fn:
        p = os.path.join(dp, f)
        base = d.split('-')[0]
        name = f.split('.')[0]
        if base == 'values':
            if f == 'generated.xml':
                continue
            s = open(p, encoding='utf-8').read()
            for t, n in re.findall(r'<(string|color|dimen|style|bool|integer|declare-styleable|string-array|array|integer-array|attr)\s+[^>]*?name="([^"]+)"', s):
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(t, t)
                existing[t].add(n.replace('.', '_'))
            for n in re.findall(r'<item\s+[^>]*type="id"[^>]*name="([^"]+)"|<item\s+[^>]*name="([^"]+)"[^>]*type="id"', s):
                existing['id'].add(n[0] or n[1])
        else:
            if base == 'layout':
                text = open(p, encoding='utf-8').read()
                for n in re.findall(r'@\+id/(\w+)', text):
                    existing['id'].add(n)
            existing[base].add(name)

# ---- class info: package, imports, super class
def pkg_of(src):
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
    return m.group(1) if m else ''
info = {}
byname = collections.defaultdict(list)
for p, src in files.items():
    pkg = pkg_of(src)
    cname = os.path.basename(p)[:-5]
    imports = {}
    for i in re.findall(r'^import\s+([\w.]+)\s*;', src, re.M):
        imports[i.split('.')[-1]] = i
    m = re.search(r'class\s+' + re.escape(cname) + r'\b(?:<[^{]*?>)?\s+extends\s+([\w.]+)', src)
    sup = m.group(1) if m else None
    if sup and '.' not in sup:
        sup = imports.get(sup, pkg + '.' + sup)
    fq = pkg + '.' + cname
    info[fq] = dict(path=p, pkg=pkg, imports=imports, sup=sup, src=src)
    byname[cname].append(fq)
path2fq = {v['path']: k for k, v in info.items()}

ANDROID_WIDGETS = set('''TextView EditText Button ImageView ImageButton LinearLayout RelativeLayout FrameLayout
ScrollView HorizontalScrollView ListView GridView CheckBox RadioButton RadioGroup Spinner ProgressBar SeekBar
Switch ToggleButton TableLayout TableRow ViewFlipper ViewSwitcher TextSwitcher ImageSwitcher WebView
AutoCompleteTextView CheckedTextView RatingBar NumberPicker DatePicker TimePicker CalendarView ExpandableListView
Chronometer VideoView ViewAnimator Space Toolbar SearchView TabHost TabWidget GridLayout View ViewStub SurfaceView
TextureView ViewGroup AbsListView AdapterView CompoundButton AbsSpinner AbsSeekBar ViewPager'''.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
            'CompoundButton': 'CheckBox', 'AbsSpinner': 'Spinner', 'AbsSeekBar': 'SeekBar', 'ViewStub': 'View',
            'ViewAnimator': 'ViewFlipper', 'Checkable': 'CheckBox'}

def resolve(cls_fq, t):
    """simple or qualified Java type name -> xml tag"""
    t = re.sub(r'<.*', '', t).strip()
    if not t or t in ('T', 'V', 'var', 'Object'):
        return None
    if '.' in t:
        fq = t
    else:
        ci = info.get(cls_fq, {})
        imp = ci.get('imports', {})
        if t in imp:
            fq = imp[t]
        elif t in ANDROID_WIDGETS:
            return ABSTRACT.get(t, t)
        elif (ci.get('pkg', '') + '.' + t) in info:
            fq = ci['pkg'] + '.' + t
        elif len(byname.get(t, [])) == 1:
            fq = byname[t][0]
        else:
            return None
    simple = fq.split('.')[-1]
    if fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
        return ABSTRACT.get(simple, simple)
    if fq in info and re.search(r'abstract\s+class\s+' + simple + r'\b', info[fq]['src']):
        return None
    if fq in info and re.search(r'\binterface\s+' + simple + r'\b', info[fq]['src']):
        return None
    return fq

def name_guess(i):
    for pre, t in (('tv', 'TextView'), ('et', 'EditText'), ('edt', 'EditText'), ('edit', 'EditText'),
                   ('iv', 'ImageView'), ('img', 'ImageView'), ('btn', 'Button'), ('bt', 'Button'),
                   ('cb', 'CheckBox'), ('rb', 'RadioButton'), ('rg', 'RadioGroup'), ('ll', 'LinearLayout'),
                   ('lin', 'LinearLayout'), ('rl', 'RelativeLayout'), ('fl', 'FrameLayout'), ('lv', 'ListView'),
                   ('gv', 'GridView'), ('sv', 'ScrollView'), ('wv', 'WebView'), ('webview', 'WebView'),
                   ('rv', 'androidx.recyclerview.widget.RecyclerView'),
                   ('recycler', 'androidx.recyclerview.widget.RecyclerView'),
                   ('recyclerview', 'androidx.recyclerview.widget.RecyclerView')):
        if i == pre or i.startswith(pre + '_'):
            return t
    return 'View'

ID = r'R\.id\.(\w+)'
LOOKUP = r'(?:findViewById|getViewById|findView|getView|findRequiredView|\$)'
def ids_in(cls_fq):
    src = info[cls_fq]['src']
    out = collections.OrderedDict()
    def put(i, t):
        tag = resolve(cls_fq, t) if t else None
        if tag:
            if out.get(i) in (None, 'View') or (out[i] in ('TextView',) and tag not in ('View',)):
                out[i] = tag
        else:
            out.setdefault(i, None)
    for i, t in re.findall(r'@BindView\(\s*' + ID + r'\s*\)\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|private|protected|static|final)\s+)*([\w.]+(?:<[^;=]*?>)?)\s+\w+\s*;', src):
        put(i, t)
    for i, t in re.findall(r'findRequiredViewAsType\(\s*\w+\s*,\s*' + ID + r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', src):
        put(i, t)
    for t, i in re.findall(r'\(\s*([\w.]+)\s*\)\s*(?:[\w.()]+\.)?' + LOOKUP + r'\(\s*(?:\w+\s*,\s*)?' + ID, src):
        put(i, t)
    for t, i in re.findall(r'\b([A-Z][\w.]*(?:<[^;=]*?>)?)\s+\w+\s*=\s*(?:\([^)]*\)\s*)?(?:[\w.()]+\.)?' + LOOKUP + r'\(\s*(?:\w+\s*,\s*)?' + ID, src):
        put(i, t)
    # field = findViewById(R.id.x) with the field declared elsewhere in the file
    for var, i in re.findall(r'(?:this\.)?\b(\w+)\s*=\s*(?:[\w.()]+\.)?' + LOOKUP + r'\(\s*(?:\w+\s*,\s*)?' + ID, src):
        m = re.search(r'\b([A-Z][\w.]*(?:<[^;=]*?>)?)\s+' + re.escape(var) + r'\s*[;=,]', src)
        if m:
            put(i, m.group(1))
    for i in re.findall(r'\.(?:setText|setTextColor|setTextWithColor|setTextAndColor)\(\s*' + ID, src):
        put(i, 'TextView')
    for i in re.findall(r'\.setImageResource\(\s*' + ID, src):
        put(i, 'ImageView')
    for i in re.findall(ID, src):
        out.setdefault(i, None)
    return out

def supers(fq):
    seen = []
    while fq in info and fq not in seen:
        seen.append(fq)
        fq = info[fq]['sup']
    return seen

# ---- which classes give ids to which layout
layout_classes = collections.defaultdict(list)
for fq, ci in info.items():
    for l in re.findall(r'R\.layout\.(\w+)', ci['src']):
        if fq not in layout_classes[l]:
            layout_classes[l].append(fq)
    # new SomeAdapter(..., R.layout.x) -> SomeAdapter's ids go to x too
    for line in ci['src'].splitlines():
        for cls in re.findall(r'new\s+(\w+)\s*(?:<[^>]*>)?\(', line):
            for l in re.findall(r'R\.layout\.(\w+)', line):
                for c in byname.get(cls, []):
                    if c not in layout_classes[l]:
                        layout_classes[l].append(c)
# subclasses of a class that names a layout only through its base: base's ids too
ids_by_class = {fq: ids_in(fq) for fq in info}
with_layout = {c for cs in layout_classes.values() for c in cs}

def merged_ids(classes):
    out = collections.OrderedDict()
    for c in classes:
        for s in supers(c):
            for i, t in ids_by_class[s].items():
                if out.get(i) in (None, 'View') and t:
                    out[i] = t
                else:
                    out.setdefault(i, t)
    return out

written = collections.Counter()
def write(path, text):
    written[os.path.dirname(path)] += 1
    if dry:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

ANDROIDNS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
placed_ids = set(existing['id'])
all_layout_refs = set()
for src in files.values():
    all_layout_refs |= set(re.findall(r'R\.layout\.(\w+)', src))
for l in sorted(all_layout_refs):
    if l in existing['layout']:
        continue
    ids = merged_ids(layout_classes.get(l, []))
    kids = []
    for i, t in ids.items():
        tag = t or name_guess(i)
        if '.' in tag and tag.split('.')[-1] in ANDROID_WIDGETS and tag.startswith('android.'):
            tag = tag.split('.')[-1]
        extra = ''
        if tag in ('LinearLayout',):
            extra = ' android:orientation="vertical"'
        kids.append('    <%s\n        android:id="@+id/%s"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"%s />' % (tag, i, extra))
        placed_ids.add(i)
    write(os.path.join(RES, 'layout', l + '.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n' + MARK + '\n<LinearLayout %s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n    android:orientation="vertical">\n%s\n</LinearLayout>\n'
          % (ANDROIDNS, '\n'.join(kids)))

# ---- values
def refs(kind):
    s = set()
    for src in files.values():
        s |= set(re.findall(r'\bR\.' + kind + r'\.(\w+)', src))
    return sorted(s)
vals = []
for i in refs('id'):
    if i not in placed_ids:
        vals.append('    <item type="id" name="%s" />' % i)
def hcolor(name, dark=False):
    h = hashlib.md5(name.encode()).digest()
    r, g, b = h[0], h[1], h[2]
    if dark:
        r, g, b = r // 3, g // 3, b // 3
    return '#%02X%02X%02X' % (r, g, b)
WORDS = [('transparent', '#00000000'), ('trans', '#00000000'), ('shadow', '#66000000'), ('white', '#FFFFFF'),
         ('black', '#222222'), ('red', '#E53935'), ('blue', '#1E6FD9'), ('green', '#2E9D5B'), ('orange', '#F2A139'),
         ('yellow', '#F5C518'), ('gray', '#9B9B9B'), ('grey', '#A5A5A5'), ('bg', '#F5F5F5'), ('grounding', '#F5F5F5')]
for c in refs('color'):
    if c in existing['color']:
        continue
    m = re.search(r'(?:^|_)([0-9A-Fa-f]{6})(?:$|_)', c)
    if m:
        v = '#' + m.group(1).upper()
    else:
        v = next((v for w, v in WORDS if w in c.lower()), None) or hcolor(c, dark=True)
    vals.append('    <color name="%s">%s</color>' % (c, v))
for s in refs('string'):
    if s not in existing['string']:
        vals.append('    <string name="%s">%s</string>' % (s, s))
for a in refs('array'):
    if a not in existing['array']:
        vals.append('    <string-array name="%s">\n%s\n    </string-array>' % (a, '\n'.join('        <item>%s</item>' % (a + '_' + str(k) if a.endswith('Name') or a.endswith('_type') or a.endswith('_status') else str(k)) for k in range(3))))
for st in refs('style'):
    if st not in existing['style']:
        name = st
        parent = 'Theme.AppCompat.Light.Dialog' if 'dialog' in st.lower() else ''
        vals.append('    <style name="%s"%s />' % (name, (' parent="%s"' % parent) if parent else ''))
# declare-styleable with formats from the getters
GETTER = {'getColor': 'color', 'getColorStateList': 'color', 'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension',
          'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension', 'getString': 'string', 'getText': 'string',
          'getNonResourceString': 'string', 'getBoolean': 'boolean', 'getInt': 'integer', 'getInteger': 'integer',
          'getFloat': 'float', 'getResourceId': 'reference', 'getDrawable': 'reference', 'getTextArray': 'reference'}
styleables = collections.OrderedDict()
for src in files.values():
    for s in re.findall(r'obtainStyledAttributes\([^;]*?R\.styleable\.(\w+)', src):
        styleables.setdefault(s, collections.OrderedDict())
    for g, s in re.findall(r'\.(\w+)\(\s*R\.styleable\.(\w+)', src):
        if '_' in s:
            for base in sorted(styleables, key=len, reverse=True):
                if s.startswith(base + '_'):
                    styleables[base][s[len(base) + 1:]] = GETTER.get(g, 'string')
                    break
attr_formats = {}
for s, attrs in styleables.items():
    if s in existing['styleable']:
        continue
    lines = []
    for a, f in attrs.items():
        if a in attr_formats and attr_formats[a] != f:
            f = attr_formats[a] + '|' + f
        attr_formats[a] = f
        lines.append('        <attr name="%s" format="%s" />' % (a, f))
    vals.append('    <declare-styleable name="%s">\n%s\n    </declare-styleable>' % (s, '\n'.join(lines)))
if vals:
    write(os.path.join(RES, 'values', 'generated.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<!-- The plainest working form of the values the code names (made by reading the code). -->\n<resources>\n%s\n</resources>\n' % '\n'.join(vals))

# ---- placeholder art: one small solid PNG each
def png(rgb, w=24, h=24):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
for kind in ('drawable', 'mipmap'):
    for d in refs(kind):
        if d in existing[kind]:
            continue
        h = hashlib.md5(d.encode()).digest()
        path = os.path.join(RES, kind, d + '.png')
        written[os.path.dirname(path)] += 1
        if not dry:
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'wb').write(png((h[0], h[1], h[2])))
for k, v in sorted(written.items()):
    print('%s: %d' % (k, v), file=sys.stderr)
