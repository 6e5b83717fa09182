#!/usr/bin/env python3
"""Runs from Maven's initialize phase (see pom.xml), in the project root. Android build steps
Maven 3.8.7 lacks:
 1. unpack each aar copied to target/aars: its classes.jar and libs/*.jar into target/aar-classes,
    its res/ adjusted for Debian's aapt v1; then target/classes is laid anew as hard links to
    target/aar-classes (so kotlinc, javac and surefire all see them, and no class of a file that
    left the build stays behind);
 2. once: target/framework/framework.apk, the PUBLIC resources of the android-all jar (exact ids
    and attr formats) built with `aapt package -x`, to pass to aapt as -I;
 3. aapt: src/main/res + every library res -> target/resources.ap_ and R.txt;
 4. R.java from R.txt: every symbol for the app packages, each library package only its own;
 5. target/filtered-src = src/main/java minus build-excludes.txt (target/filtered-test likewise
    for src/test/java, from the lines starting with test:);
 6. target/test-classes/com/android/tools/test_config.properties for Robolectric binary mode.
usage: prepare.py ANDROID_ALL_JAR"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
APP_ID = 'com.priverix.sportlinked.knbsb'
R_PACKAGES = ['com.priverix.sportlinked', 'com.fendavia.lifeshare']
NO_R = {'com.android.billingclient'}          # its R.java is in src/main/java, ids fixed by res/values/public.xml
ANDROID = 'http://schemas.android.com/apk/res/android'

def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)

def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

def aapt(*args):
    r = subprocess.run(['aapt', *args], capture_output=True, text=True)
    if r.returncode:
        sys.exit('aapt failed:\n' + r.stderr[-20000:])

# ---- 1. aars ----------------------------------------------------------------------------
def inline_macros(x, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], x) if '@macro/' in x else x

def fix_values(x):
    """aapt v1 dialect of an aar's values XML."""
    x = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', x)
    x = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', x)
    x = re.sub(r'<id name=("[^"]+")\s*>[^<]*</id>', r'<item type="id" name=\1/>', x)
    x = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), x)
    x = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" name=\1 format="fraction">\2</item>', x)
    for tag in ('overlayable', 'staging-public-group', 'staging-public-group-final', 'public-group'):
        x = re.sub(r'<%s\b[^>]*/>' % tag, '', x)
        x = re.sub(r'<%s\b.*?</%s>' % (tag, tag), '', x, flags=re.S)
    x = re.sub(r'<public\b[^>]*/>', '', x)
    return x

def unpack_aars():
    libs = []   # (package, R.txt path, res dir)
    adir = T + '/aars'
    for f in sorted(os.listdir(adir)) if os.path.isdir(adir) else []:
        if not f.endswith('.aar'):
            continue
        aar, out = os.path.join(adir, f), os.path.join(T, 'aar', f[:-4])
        stamp = out + '/.done'
        if newer(aar, stamp):
            shutil.rmtree(out, ignore_errors=True)
            z = zipfile.ZipFile(aar)
            z.extractall(out, [n for n in z.namelist() if n.startswith(('res/', 'libs/')) or n in ('R.txt', 'AndroidManifest.xml', 'classes.jar')])
            for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
                if os.path.exists(jar):
                    jz = zipfile.ZipFile(jar)
                    jz.extractall(T + '/aar-classes', [n for n in jz.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            xmls = [os.path.join(r, n) for r, _, fs in os.walk(out + '/res') for n in fs if n.endswith('.xml')]
            macros = {}
            for p in xmls:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()))
            for _ in range(5):
                macros = {k: inline_macros(v, macros) for k, v in macros.items()}
            for p in xmls:
                x = open(p, encoding='utf-8').read()
                y = inline_macros(x, macros)
                y = fix_values(y) if os.path.basename(os.path.dirname(p)).startswith('values') else y.replace('"@id/', '"@+id/')
                if y != x:
                    open(p, 'w', encoding='utf-8').write(y)
            open(stamp, 'w').close()
        pkg = re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml', encoding='utf-8').read()).group(1)
        libs.append((pkg, out + '/R.txt', out + '/res' if os.path.isdir(out + '/res') else None))
    for d in ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    subprocess.run(['cp', '-al', T + '/aar-classes', T + '/classes'], check=True)
    return libs

# ---- 2. framework package ---------------------------------------------------------------
def framework(android_all):
    fw = T + '/framework'
    if newer(android_all, fw + '/framework.apk'):
        subprocess.run([sys.executable, os.path.dirname(__file__) + '/framework_res.py', android_all, fw], check=True)
        aapt('package', '-f', '-x', '-M', fw + '/AndroidManifest.xml', '-S', fw + '/res', '-F', fw + '/framework.apk')
    return fw + '/framework.apk'

# ---- 3./4. aapt and R -------------------------------------------------------------------
def parse_rtxt(path):
    syms = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)', line.strip())
        if m:
            syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms

def r_java(pkg, syms, keys):
    by_type = {}
    for k in sorted(keys):
        if k in syms:
            by_type.setdefault(k[0], []).append(k)
    out = ['package %s;\n\npublic final class R {' % pkg]
    for t, ks in sorted(by_type.items()):
        out.append('    public static final class %s {' % t)
        for k in ks:
            jt, v = syms[k]
            out.append('        public static final %s %s = %s;' % (jt, k[1], v))
        out.append('    }')
    out.append('}\n')
    return '\n'.join(out)

def resources(fw_apk, libs):
    src = open('src/main/AndroidManifest.xml', encoding='utf-8').read()
    # Robolectric and aapt see the application id as the package; class names are fully qualified.
    write_if_changed(T + '/AndroidManifest.xml', re.sub(r'package="[^"]+"', 'package="%s"' % APP_ID, src, count=1))
    res_dirs = ['src/main/res'] + [r for _, _, r in libs if r]
    inputs = [T + '/AndroidManifest.xml', fw_apk] + [os.path.join(root, f) for d in res_dirs for root, _, fs in os.walk(d) for f in fs]
    ap, rtxt = T + '/resources.ap_', T + '/aapt/R.txt'
    if not os.path.exists(ap) or not os.path.exists(rtxt) or max(map(os.path.getmtime, inputs)) > os.path.getmtime(ap) \
            or len(inputs) != int(open(T + '/aapt/inputs').read() if os.path.exists(T + '/aapt/inputs') else -1):
        shutil.rmtree(T + '/aapt', ignore_errors=True)
        os.makedirs(T + '/aapt/java')
        args = ['package', '-f', '-m', '--auto-add-overlay', '-M', T + '/AndroidManifest.xml', '-I', fw_apk,
                '-F', ap, '-J', T + '/aapt/java', '--output-text-symbols', T + '/aapt']
        for d in res_dirs:
            args += ['-S', d]
        aapt(*args)
        open(T + '/aapt/inputs', 'w').write(str(len(inputs)))
    syms = parse_rtxt(rtxt)
    gen = T + '/generated-sources/r'
    wanted = {p: set(syms) for p in R_PACKAGES}
    for pkg, lib_rtxt, _ in libs:
        if pkg not in NO_R and pkg not in R_PACKAGES and os.path.exists(lib_rtxt):
            wanted.setdefault(pkg, set()).update(parse_rtxt(lib_rtxt))
    keep = set()
    for pkg, keys in wanted.items():
        path = '%s/%s/R.java' % (gen, pkg.replace('.', '/'))
        keep.add(path)
        write_if_changed(path, r_java(pkg, syms, keys))
    for root, _, fs in os.walk(gen):
        for f in fs:
            if os.path.join(root, f) not in keep:
                os.remove(os.path.join(root, f))

# ---- 5. sources minus build-excludes.txt --------------------------------------------------
def filtered_sources(src, dst, prefix=''):
    """Copies src to dst less the build-excludes.txt lines (those starting with prefix, for tests)."""
    rules = []
    if os.path.exists('build-excludes.txt'):
        for line in open('build-excludes.txt', encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            neg = line.startswith('!')
            line = line.lstrip('!')
            if line and line.startswith('test:') == bool(prefix):
                rules.append((neg, line[len(prefix):].rstrip('/')))
    def excluded(rel):
        ex = False
        for neg, pat in rules:    # later lines win; a folder covers everything under it
            if fnmatch.fnmatch(rel, pat) or rel.startswith(pat + '/') or fnmatch.fnmatch(rel, pat + '/*'):
                ex = not neg
        return ex
    keep, total = set(), 0
    for root, _, fs in os.walk(src):
        for f in fs:
            rel, total = os.path.relpath(os.path.join(root, f), src), total + 1
            if excluded(rel):
                continue
            keep.add(rel)
            s, d = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(d) or os.path.getmtime(s) != os.path.getmtime(d):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for root, _, fs in os.walk(dst):
        for f in fs:
            if os.path.relpath(os.path.join(root, f), dst) not in keep:
                os.remove(os.path.join(root, f))
    print('[prepare] %s: %d files in the build, %d left out (build-excludes.txt)' % (src, len(keep), total - len(keep)))

# ---- 6. Robolectric ----------------------------------------------------------------------
def test_config():
    base = os.path.abspath(T)
    write_if_changed(T + '/test-classes/com/android/tools/test_config.properties',
                     'android_merged_manifest=%s/AndroidManifest.xml\nandroid_resource_apk=%s/resources.ap_\nandroid_custom_package=%s\n'
                     % (base, base, R_PACKAGES[0]))

if __name__ == '__main__':
    os.makedirs(T + '/aar-classes', exist_ok=True)
    libs = unpack_aars()
    resources(framework(sys.argv[1]), libs)
    filtered_sources('src/main/java', T + '/filtered-src')
    filtered_sources('src/test/java', T + '/filtered-test', 'test:')
    test_config()
