"""Build step: writes the R class of each library and of each of the app's other packages, from the R.txt that aapt
wrote for the app (final ids), with only the names that package holds (an AAR's own R.txt; for the app's packages, the
resources under src/main/res), as Android's build does. Usage: rgen.py R.txt res_dir out_dir aar_dir app_packages..."""
import os, re, sys

full_txt, res_dir, out_dir, aar_dir = sys.argv[1:5]
app_packages = sys.argv[5:]
full = {}  # (type, name) -> (java type, value)
for line in open(full_txt):
    m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
    if m:
        full[(m.group(2), m.group(3))] = (m.group(1), m.group(4))

# navigation graphs were linked as xml (aapt v1 has no navigation type): R.navigation names them with those ids
navigation = os.environ.get('NAVIGATION', '').split()
for name in navigation:
    full[('navigation', name)] = full[('xml', name)]
main_r = os.path.join(out_dir, 'com', 'briratia', 'hau', 'smarthome', 'R.java')
if navigation:
    text = open(main_r).read()
    fields = ''.join('        public static final int %s=%s;\n' % (n, full[('navigation', n)][1]) for n in navigation)
    text = text[:text.rindex('}')] + '    public static final class navigation {\n' + fields + '    }\n}\n'
    open(main_r, 'w').write(text)


def app_names():
    names = set()
    for folder in os.listdir(res_dir):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res_dir, folder)):
            text = open(os.path.join(res_dir, folder, f), errors='ignore').read() if f.endswith('.xml') else ''
            names.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
                continue
            for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([\w.]+)"', text):
                if tag == 'item':
                    t = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(name), text)
                    tag = t.group(1) if t else None
                tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                if tag in ('string', 'color', 'dimen', 'style', 'array', 'bool', 'integer', 'plurals', 'attr', 'id', 'fraction'):
                    names.add((tag, name.replace('.', '_')))
                elif tag == 'styleable':
                    names.add(('styleable', name))
            for block_name, body in re.findall(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', text, re.S):
                for attr in re.findall(r'<attr\s[^>]*?name="([\w:]+)"', body):
                    names.add(('styleable', block_name + '_' + attr.replace(':', '_')))
    return names


def write(package, names):
    by_type = {}
    for t, n in sorted(names):
        if (t, n) in full:
            by_type.setdefault(t, []).append((n,) + full[(t, n)])
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for t, rows in sorted(by_type.items()):
            out.write('  public static final class %s {\n' % t)
            for n, jt, v in rows:
                value = v.replace('{', '{ ').replace('}', ' }') if jt == 'int[]' else v
                out.write('    public static final %s %s = %s;\n' % (jt, n, value))
            out.write('  }\n')
        out.write('}\n')


own = app_names()
for package in app_packages:
    write(package, own)
for aar in sorted(os.listdir(aar_dir)):
    txt = os.path.join(aar_dir, aar, 'R.txt')
    manifest = os.path.join(aar_dir, aar, 'AndroidManifest.xml')
    if not os.path.exists(txt) or os.path.getsize(txt) == 0:
        continue
    package = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)
    names = set()
    for line in open(txt):
        parts = line.split()
        if len(parts) >= 3:
            names.add((parts[1], parts[2]))
    write(package, names)
