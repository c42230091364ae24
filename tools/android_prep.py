#!/usr/bin/env python3
"""Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:build-classpath
listed every AAR in target/android/aars.txt.  Does, with Debian's aapt (API 29 framework-res.apk):
  1. unzip each AAR to target/aars/<name>/; its classes.jar and libs/*.jar go into target/classes
     (Maven puts no AAR on a class path; target/classes is on both compile and test class paths)
  2. copy each AAR's res/ to target/android/res/<name>/, rewritten so that aapt (v1) accepts it
  3. aapt package: target/android/resources.ap_ (for Robolectric) + target/android/R.txt
  4. R.java for the app package and for each library whose R.txt is non-empty, from R.txt,
     into target/generated-sources/r (added as a source root by build-helper-maven-plugin)
  5. target/test-classes/com/android/tools/test_config.properties for Robolectric
Usage: android_prep.py <basedir> <builddir>
"""
import os, re, shutil, subprocess, sys, zipfile

base, build = sys.argv[1], sys.argv[2]
FW = '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29                      # Debian's framework-res.apk is Android 10
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(base, 'src/main/res')
APP_ASSETS = os.path.join(base, 'src/main/assets')
aars = os.path.join(build, 'aars')         # one folder per unpacked AAR
out = os.path.join(build, 'android')
classes = os.path.join(build, 'classes')
gen = os.path.join(build, 'generated-sources', 'r')

if not shutil.which('aapt') or not os.path.exists(FW):
    sys.exit('android_prep: aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res')

# ---- 1. unzip AARs, classes into target/classes ------------------------------------------
# target/android/aars.txt: the AARs' paths in the local Maven repository, written by
# dependency:build-classpath (includeTypes aar) in phase initialize
listed = open(os.path.join(out, 'aars.txt')).read().strip()
current = {os.path.basename(p)[:-4]: p for p in listed.split(os.pathsep) if p.endswith('.aar')}
os.makedirs(classes, exist_ok=True)
os.makedirs(aars, exist_ok=True)
for rec in os.listdir(aars):                         # forget AARs that are gone or changed version,
    if rec.endswith('.files'):                       # with the classes they put into target/classes
        name = rec[:-6]
        lines = open(os.path.join(aars, rec)).read().splitlines()
        if current.get(name) != lines[0]:
            for e in lines[1:]:
                if os.path.exists(os.path.join(classes, e)):
                    os.remove(os.path.join(classes, e))
            shutil.rmtree(os.path.join(aars, name), ignore_errors=True)
            os.remove(os.path.join(aars, rec))
libs = []
for name, src in sorted(current.items()):
    d = os.path.join(aars, name)
    rec = d + '.files'
    if not os.path.exists(rec):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(src) as z:
            z.extractall(d)
        libdir = os.path.join(d, 'libs')
        jars = [os.path.join(d, 'classes.jar')] + ([os.path.join(libdir, j) for j in sorted(os.listdir(libdir))
                                                    if j.endswith('.jar')] if os.path.isdir(libdir) else [])
        entries = []
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for e in z.namelist():
                        if not e.endswith('/') and e.upper() != 'META-INF/MANIFEST.MF':
                            z.extract(e, classes)
                            entries.append(e)
        open(rec, 'w').write('\n'.join([src] + entries) + '\n')
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    rtxt = os.path.join(d, 'R.txt')
    libs.append((name, d, m.group(1),
                 rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 else None))

# ---- 2. rewrite library resources for aapt v1 -------------------------------------------
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True, check=True).stdout
fw_attrs = set(re.findall(r'android:attr/(\w+):', dump))
mac_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
macros, shim = {}, set()


def res_files(d):
    r = os.path.join(d, 'res')
    for root, _, files in os.walk(r):
        for f in files:
            yield r, root, f


for _, d, _, _ in libs:
    for r, root, f in res_files(d):
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            macros.update((n, v.strip()) for n, v in mac_re.findall(open(os.path.join(root, f), encoding='utf-8').read()))


def map_android(m):
    # android:X newer than API 29 -> local attr android_X: R field names (Foo_android_X) stay the same
    if m.group(1) in fw_attrs:
        return m.group(0)
    shim.add(m.group(1))
    return 'name="android_' + m.group(1) + '"'


def fix_values(t):
    t = mac_re.sub('', t)                                                         # <macro> is aapt2-only
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)     # <id> is aapt2-only
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)  # no format on android:
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
               lambda m: m.group(0) if m.group(1) in fw_attrs else '', t)      # style items of API 30+
    t = re.sub(r'name="android:(\w+)"', map_android, t)
    return t


def symbols(rtxt):
    return sum(1 for _ in open(rtxt)) if rtxt else 0


# aapt: the first -S that has a resource wins.  A library's R.txt lists its own and its dependencies'
# symbols, so more symbols ~ higher in the dependency graph: put those first (material before appcompat).
libs.sort(key=lambda l: (-symbols(l[3]), l[0]))
res_dirs = []
shutil.rmtree(os.path.join(out, 'res'), ignore_errors=True)
for name, d, _, _ in libs:
    o = os.path.join(out, 'res', name)
    n = 0
    for r, root, f in res_files(d):
        rel = os.path.relpath(root, r)
        v = re.search(r'-v(\d+)(?:-|$)', rel)
        if v and int(v.group(1)) > MAX_API:
            continue                                                           # needs API 30+ framework
        os.makedirs(os.path.join(o, rel), exist_ok=True)
        p, q = os.path.join(root, f), os.path.join(o, rel, f)
        if f.endswith('.xml'):
            t = open(p, encoding='utf-8').read()
            if rel.startswith('values'):
                t = fix_values(t)
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
            if rel.startswith('layout'):
                t = t.replace('"@id/', '"@+id/')                               # aapt v1: no forward @id refs
            open(q, 'w', encoding='utf-8').write(t)
        else:
            shutil.copyfile(p, q)
        n += 1
    if n:
        res_dirs.append(o)
if shim:
    o = os.path.join(out, 'res', 'zz-shim')
    os.makedirs(os.path.join(o, 'values'))
    open(os.path.join(o, 'values', 'shim.xml'), 'w').write('<resources>\n' + ''.join(
        f'  <attr name="android_{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
        for n in sorted(shim)) + '</resources>\n')
    res_dirs.append(o)

# ---- 3. aapt -----------------------------------------------------------------------------
ap = os.path.join(out, 'resources.ap_')
tmpj = os.path.join(out, 'aapt-R')       # aapt wants -J for --output-text-symbols; we write our own R
os.makedirs(tmpj, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', MANIFEST, '-I', FW, '-J', tmpj, '--output-text-symbols', out, '-F', ap]
if os.path.isdir(APP_RES):
    cmd += ['-S', APP_RES]
for r in res_dirs:
    cmd += ['-S', r]
if os.path.isdir(APP_ASSETS):
    cmd += ['-A', APP_ASSETS]
open(os.path.join(out, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
if subprocess.run(cmd).returncode:
    sys.exit('android_prep: aapt failed (command in ' + os.path.join(out, 'aapt-command.txt') + ')')

# ---- 4. R classes from R.txt -------------------------------------------------------------
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
line_re = re.compile(r'(int(?:\[\])?) (\w+) (\w+) (.*)')


def read_rtxt(p):
    syms = {}
    for line in open(p, encoding='utf-8'):
        m = line_re.match(line.strip())
        if m:
            syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms


app = read_rtxt(os.path.join(out, 'R.txt'))


def write_r(pkg, keys):
    by_type = {}
    for k in keys:
        by_type.setdefault(k[0], []).append(k)
    src = [f'package {pkg};\n\npublic final class R {{\n  private R() {{}}\n']
    for t in sorted(by_type):
        src.append(f'  public static final class {t} {{\n    private {t}() {{}}\n')
        for k in sorted(by_type[t], key=lambda k: k[1]):
            typ, val = app[k]
            if typ == 'int[]':
                val = '{ ' + val.strip('{} ') + ' }'
            src.append(f'    public static final {typ} {k[1]} = {val};\n')
        src.append('  }\n')
    src.append('}\n')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    f, text = os.path.join(d, 'R.java'), ''.join(src)
    if not (os.path.exists(f) and open(f).read() == text):   # unchanged R.java keeps its mtime: no recompile
        open(f, 'w').write(text)
    written.add(f)


written = set()
write_r(app_pkg, app.keys())
missing = {}
done = {app_pkg}
for name, d, pkg, rtxt in libs:
    if not rtxt or pkg in done:
        continue
    done.add(pkg)
    want = read_rtxt(rtxt)
    have = [k for k in want if k in app]
    if len(have) < len(want):
        missing[pkg] = sorted(set(want) - set(have))
    write_r(pkg, have)
for root, _, files in os.walk(gen):                  # drop R.java of packages no longer there
    for f in files:
        if os.path.join(root, f) not in written:
            os.remove(os.path.join(root, f))
with open(os.path.join(out, 'missing-R-fields.txt'), 'w') as f:
    for pkg, ks in missing.items():
        for k in ks:
            f.write(f'{pkg}.R.{k[0]}.{k[1]}\n')

# ---- 5. Robolectric: where the compiled resources and the manifest are -------------------
tc = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={ap}\n')
    f.write(f'android_merged_manifest={MANIFEST}\n')
    if os.path.isdir(APP_ASSETS):
        f.write(f'android_merged_assets={APP_ASSETS}\n')
    f.write(f'android_custom_package={app_pkg}\n')
print(f'android_prep: {len(libs)} AARs, {len(res_dirs)} res dirs, R for {len(done)} packages, '
      f'{sum(map(len, missing.values()))} library R fields missing (see {out}/missing-R-fields.txt)')
