#!/usr/bin/env python3
"""Lays out the app module's sources and resources under <target>.

1. Copies src/main/java to <target>/java-src, less the files listed in excluded-sources.txt
   (the files that do not compile yet; see the README), and stubs/ (stand-ins for libraries that
   are not served; see the README).
2. Compiles src/main/res with aapt2 and links it with the libraries' compiled resources
   (android-libs/target/flat) into <target>/resources.ap_ (with stubs/assets as its assets),
   writing the R classes of the app and of every library package into <target>/java-src.
3. Writes com/android/tools/test_config.properties, through which Robolectric finds the
   resource APK, the manifest and the app's package.
"""
import glob, os, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
PACKAGE = 'com.altetix.weather.forecast.live.widget'
java_in = os.path.join(root, 'src', 'main', 'java')
java_out = os.path.join(target, 'java-src')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')

with open(os.path.join(root, 'excluded-sources.txt')) as f:
    excluded = {l.strip() for l in f if l.strip() and not l.startswith('#')}
shutil.rmtree(java_out, ignore_errors=True)
shutil.copytree(os.path.join(root, 'stubs'), java_out, ignore=shutil.ignore_patterns('assets', 'server'))
for folder, _, names in os.walk(java_in):
    for name in names:
        path = os.path.join(folder, name)
        rel = os.path.relpath(path, java_in)
        if rel in excluded:
            continue
        out = os.path.join(java_out, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(path, out)

flat = os.path.join(root, 'android-libs', 'target', 'flat')
app_flat = os.path.join(target, 'app-res.zip')
subprocess.run(['aapt2', 'compile', '--dir', os.path.join(root, 'src', 'main', 'res'), '-o', app_flat], check=True)
with open(os.path.join(flat, 'packages.txt')) as f:
    packages = [l.strip() for l in f if l.strip()]
link = ['aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'),
        '-I', os.path.join(target, 'android-res.jar'), '--manifest', manifest,
        '--java', java_out, '-A', os.path.join(root, 'stubs', 'assets'), '--auto-add-overlay', '--extra-packages', ':'.join(packages)]
for lib in sorted(glob.glob(os.path.join(flat, '*.zip'))):
    link += ['-R', lib]
link += ['-R', app_flat]
subprocess.run(link, check=True)

config = os.path.join(target, 'generated-test-resources', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(target, 'resources.ap_')))
    f.write('android_merged_manifest=%s\n' % os.path.abspath(manifest))
    f.write('android_custom_package=%s\n' % PACKAGE)
