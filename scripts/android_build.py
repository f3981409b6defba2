#!/usr/bin/env python3
"""Android side of the Maven build, run at generate-sources.

- Copies src/main/java (less the excluded sources named in pom.xml) and stubs/ (less stubs/server,
  the stand-in servers, which the tests compile) into target/build-src.
- Unpacks the classes of each AAR from target/aars into target/classes (androidx.test's into
  target/test-classes), and its res/ into target/aar-res, rewritten for aapt v1 and API 29.
- Compiles the resources with aapt v1 into target/resources.ap_ and writes R classes: the app's, one
  per AAR package (the names in its R.txt), and one per code package that uses R.
- Writes Robolectric's test_config.properties.
Usage: android_build.py APP_PACKAGE [EXCLUDED_SOURCES]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'
BUILD_SRC = os.path.join(TARGET, 'build-src')
AAR_RES = os.path.join(TARGET, 'aar-res')
TEST_AARS = ('monitor-',)


def copy_sources(excluded):
    shutil.rmtree(BUILD_SRC, ignore_errors=True)
    for root in ('src/main/java', 'stubs'):
        for d, _, files in os.walk(root):
            if d.startswith('stubs/server'):
                continue
            for f in files:
                src = os.path.join(d, f)
                rel = os.path.relpath(src, root)
                if root == 'src/main/java' and rel in excluded:
                    continue
                dst = os.path.join(BUILD_SRC, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and '/>' in line:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(TARGET, 'aars')) if f.endswith('.aar'))
    key = '\n'.join(aars + [str(os.path.getmtime(__file__))])
    stamp = os.path.join(AAR_RES, '.done')
    libs = []
    if os.path.exists(stamp) and open(stamp).read() == key:
        return [l.split('\t') for l in open(os.path.join(AAR_RES, '.libs')).read().splitlines()]
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(AAR_RES)
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(os.path.join(TARGET, 'aars', aar)) as z:
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()):
                        macros[k] = v
    for aar in aars:
        name = aar[:-4]
        out = os.path.join(TARGET, 'test-classes' if aar.startswith(TEST_AARS) else 'classes')
        with zipfile.ZipFile(os.path.join(TARGET, 'aars', aar)) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as jar:
                        for e in jar.namelist():
                            if e.endswith(('.class', '.kotlin_module')) and not e.startswith('META-INF/versions/'):
                                jar.extract(e, out)
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            res_dir = os.path.join(AAR_RES, name)
            has_res = False
            for n in z.namelist():
                if not n.startswith('res/') or n.endswith('/'):
                    continue
                folder = n.split('/')[1]
                v = re.search(r'-v(\d+)', folder)
                if v and int(v.group(1)) >= 30:
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], data.decode())
                    if folder.startswith('values'):
                        text = fix_values(text, macros)
                    elif folder.startswith('layout'):
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode()
                dst = os.path.join(res_dir, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                open(dst, 'wb').write(data)
                has_res = True
            open(os.path.join(AAR_RES, name + '.R.txt'), 'w').write(rtxt)
            libs.append([package, name, '1' if has_res else '0'])
    open(os.path.join(AAR_RES, '.libs'), 'w').write('\n'.join('\t'.join(l) for l in libs))
    open(stamp, 'w').write(key)
    return libs


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, keep):
    types = {}
    for (t, n), (kind, value) in sorted(symbols.items()):
        if keep(t, n):
            types.setdefault(t, []).append('        public static final %s %s = %s;' % (kind, n, value))
    body = ''.join('    public static final class %s {\n%s\n    }\n' % (t, '\n'.join(v)) for t, v in types.items())
    dst = os.path.join(BUILD_SRC, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    open(dst, 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def code_r_packages():
    """Packages whose code uses R (imported, or in its own package), and the R names used."""
    packages, used = set(), set()
    for d, _, files in os.walk(BUILD_SRC):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8').read()
            uses = set(re.findall(r'\bR\.(\w+)\.(\w+)', text))
            if not uses:
                continue
            used |= uses
            imported = re.findall(r'^import ([\w.]+)\.R\b;?$', text, re.M)
            packages.update(imported)
            own = re.search(r'^package ([\w.]+)', text, re.M)
            if own and not imported:
                packages.add(own.group(1))
    return packages, used


def main():
    app_package = sys.argv[1]
    excluded = set(sys.argv[2].split()) if len(sys.argv) > 2 else set()
    copy_sources(excluded)
    libs = unpack_aars()
    gen = os.path.join(TARGET, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(TARGET, 'resources.ap_'), '--output-text-symbols', TARGET, '-S', 'src/main/res']
    for package, name, has_res in libs:
        if has_res == '1':
            cmd += ['-S', os.path.join(AAR_RES, name, 'res')]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(TARGET, 'R.txt'))
    write_r(app_package, symbols, lambda t, n: True)
    for package, name, _ in libs:
        names = set(read_symbols(os.path.join(AAR_RES, name + '.R.txt')))
        if names and package != app_package:
            write_r(package, symbols, lambda t, n: (t, n) in names)
    packages, used = code_r_packages()
    styleables = {n for t, n in used if t == 'styleable'}
    keep = lambda t, n: (t, n) in used or (t == 'styleable' and n.split('_')[0] in styleables)
    for package in packages - {app_package} - {l[0] for l in libs}:
        write_r(package, symbols, keep)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath('src/main/AndroidManifest.xml'),
            os.path.abspath(os.path.join(TARGET, 'resources.ap_')), app_package))


if __name__ == '__main__':
    main()
