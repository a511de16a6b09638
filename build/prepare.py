#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

Unpacks the AAR libraries onto the class paths, fixes copies of their resources that Debian's
aapt (v1) rejects, compiles the app's and the libraries' resources into R sources and the
resource APK that Robolectric reads, and stages the sources that are in the build.
Usage: prepare.py FRAMEWORK_RES_APK [EXCLUDED_SOURCE ...]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

T = 'target'
framework = sys.argv[1]
excluded = set(' '.join(sys.argv[2:]).split())


def unpack_aar(aar, dest, classes):
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])


known_attrs = set()


def fix_attr_use(m):
    return m.group(0) if m.group(1) in known_attrs else ''


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:') and name[8:] not in known_attrs:
                a = '<attr name="android_%s" format="float|integer|reference|color|dimension|boolean|string"/>' % name[8:]
            out.append(a)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*(?<!/)>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known_attrs else '', text)
    return text, macros


def fix_res(src, dest, macros):
    for folder in os.listdir(src):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text, _ = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:(\w+)="[^"]*"', fix_attr_use, text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            open(out, 'w', encoding='utf-8').write(text)


def main():
    # Debian's aapt and the API 29 framework resources it links against.
    if not shutil.which('aapt') or not os.path.exists(framework):
        subprocess.run(['apt-get', 'update'], check=True)
        subprocess.run(['apt-get', 'install', '-y', 'aapt', 'android-framework-res'], check=True)
    # Libraries: classes onto the class paths, resources fixed for aapt.
    main_aars = sorted(os.listdir(os.path.join(T, 'aar/main')))
    all_aars = sorted(os.listdir(os.path.join(T, 'aar/all')))
    res_dirs, packages = [], []
    for aar in all_aars:
        name = aar[:-4]
        dest = os.path.join(T, 'aar/x', name)
        classes = os.path.join(T, 'classes' if aar in main_aars else 'test-classes')
        unpack_aar(os.path.join(T, 'aar/all', aar), dest, classes)
        if aar not in main_aars:
            continue
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res_dirs.append(res)
    # Framework attributes aapt knows (API 29); newer ones are dropped from library resources.
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    known_attrs.update(re.findall(r'android:attr/(\w+)', dump))
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(res, folder)):
                    macros.update(fix_values(open(os.path.join(res, folder, f), encoding='utf-8').read())[1])
    fixed = []
    for res in res_dirs:
        dest = os.path.join(T, 'aar/res', os.path.basename(os.path.dirname(res)))
        if not os.path.isdir(dest):
            fix_res(res, dest, macros)
        fixed.append(dest)

    # App resources and R sources.
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.abspath(os.path.join(T, 'resources.ap_'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res', '-I', framework, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(p for p in packages if p != 'mr.onno.aws')]
    for res in fixed:
        cmd += ['-S', res]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    config = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=mr.onno.aws\n'
                % (apk, os.path.abspath('src/main/AndroidManifest.xml')))

    # Sources in the build.
    staged = os.path.join(T, 'staged-src')
    shutil.rmtree(staged, ignore_errors=True)
    for root, _, files in os.walk('src/main/java'):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
            if rel not in excluded:
                os.makedirs(os.path.join(staged, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(root, f), os.path.join(staged, rel))


main()
