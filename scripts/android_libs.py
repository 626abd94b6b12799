#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aars.

Every AAR's classes.jar and libs/*.jar go into <target>/classes, so the module's jar carries them.
With "res" as the second argument each AAR's res/ is also compiled with aapt2 into
<target>/flat/<aar>.zip, and <target>/flat/packages.txt lists the packages of those AARs, which the
app's link step (scripts/app_resources.py) turns into R classes.
"""
import io, os, re, shutil, subprocess, sys, zipfile

target, mode = sys.argv[1], sys.argv[2]
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
flat = os.path.join(target, 'flat')
os.makedirs(classes, exist_ok=True)
os.makedirs(flat, exist_ok=True)
# Library classes that a stand-in in the repository's stubs/ folder replaces (see the README).
stubs = os.path.join(target, '..', '..', 'stubs')
STUBBED = {os.path.relpath(os.path.join(d, f), stubs)[:-5] for d, _, fs in os.walk(stubs) for f in fs if f.endswith('.java')}
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.endswith('module-info.class') or (name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                continue
            if name.endswith('.class') and name[:-6].split('$')[0] in STUBBED:
                continue
            body = jar.read(name)
            # The served FlexibleAdapter AARs are compiled for Java 21 but use nothing newer than
            # Java 17, on which this build compiles and runs: they get Java 17's class version (61).
            if name.endswith('.class') and body[6:8] > b'\x00\x3d':
                body = body[:6] + b'\x00\x3d' + body[8:]
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(body)


def compile_res(name, aar):
    """aapt2 2.19 predates <macro>: each macro's value is put in place of its references first."""
    res_dir = os.path.join(target, 'aar-res', name)
    shutil.rmtree(res_dir, ignore_errors=True)
    files = {n: aar.read(n) for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')}
    if not files:
        return None
    macros = {}
    for n, data in files.items():
        if n.startswith('res/values') and n.endswith('.xml'):
            text = data.decode('utf-8')
            for m in MACRO.finditer(text):
                macros[m.group(1)] = m.group(2).strip()
            files[n] = MACRO.sub('', text).encode('utf-8')
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for n, data in files.items():
        if n.endswith('.xml') and macros:
            text = data.decode('utf-8')
            for _ in range(5):
                text = ref.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
            files[n] = text.encode('utf-8')
        out = os.path.join(res_dir, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(files[n])
    out_zip = os.path.join(flat, name + '.zip')
    subprocess.run(['aapt2', 'compile', '--dir', os.path.join(res_dir, 'res'), '-o', out_zip], check=True)
    manifest = aar.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', manifest).group(1)


packages = []
for aar_file in sorted(os.listdir(aars)):
    if not aar_file.endswith('.aar'):
        continue
    name = aar_file[:-4]
    with zipfile.ZipFile(os.path.join(aars, aar_file)) as aar:
        for n in aar.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(aar.read(n))
        if mode == 'res':
            package = compile_res(name, aar)
            if package:
                packages.append(package)
if mode == 'res':
    with open(os.path.join(flat, 'packages.txt'), 'w') as f:
        f.write('\n'.join(packages) + '\n')
