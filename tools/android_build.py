#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run as: android_build.py FRAMEWORK_RES_APK

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: classes.jar and
   libs/*.jar go into target/classes (test AARs into target/test-classes), res/ is kept for linking.
2. Links src/main/res, the AARs' res, src/main/assets and src/main/AndroidManifest.xml with Debian's
   aapt into target/resources.ap_, pinning every id of the committed R.java through a public.xml.
3. Fails if a linked id differs from the committed R.java.
4. Writes the libraries' R classes from their R.txt with the linked ids, and the
   test_config.properties through which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP_PKG = 'com.ixnonor.babycare'
APP_R = os.path.join(BASE, 'src/main/java/com/ixnonor/babycare/R.java')
FRAMEWORK = sys.argv[1]


def unpack_aars(kind, classes_dir):
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar-res', name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as jar:
                        for member in jar.namelist():
                            if member.endswith('/') or (member.startswith('META-INF/') and not member.endswith('.kotlin_module')):
                                continue
                            jar.extract(member, classes_dir)
            shutil.rmtree(out, ignore_errors=True)
            for n in names:
                if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, out)
        libs.append(out)
    return libs


# AAR resources use a few things that Debian's aapt (API 29 platform) can't read: mend them.
def fix_res(res):
    for d in glob.glob(os.path.join(res, '*')):
        m = re.search(r'-v(\d+)$', os.path.basename(d))
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
        new = new.replace('name="android:lStar"', 'name="android_lStar"')
        if 'name="android_lStar"' in new and '<attr name="android_lStar" format' not in new:
            new = new.replace('<resources>', '<resources><attr name="android_lStar" format="float"/>', 1)
        new = new.replace('android:lStar', 'android_lStar') if 'android_lStar' in new else new
        new = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="fraction">\2%</item>', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def committed_ids():
    ids = {}
    text = open(APP_R).read()
    for m in re.finditer(r'static final class (\w+) \{(.*?)\n    \}', text, re.S):
        for f, v in re.findall(r'int (\w+) = (-?\d+);', m.group(2)):
            ids[(m.group(1), f)] = int(v) & 0xffffffff
    return ids


def defined_names(res_dirs):
    """(type, R field name) -> resource name, for every resource the res dirs define."""
    names = {}
    for res in res_dirs:
        for d in glob.glob(os.path.join(res, '*')):
            typ = os.path.basename(d).split('-')[0]
            for f in glob.glob(os.path.join(d, '*')):
                if typ != 'values':
                    n = os.path.basename(f).split('.')[0]
                    names[(typ, n)] = n
                if f.endswith('.xml'):
                    text = open(f, encoding='utf-8', errors='replace').read()
                    for i in re.findall(r'@\+id/([\w.]+)', text):
                        names[('id', i.replace('.', '_'))] = i
                    if typ == 'values':
                        for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?name="[^"]+"[^>]*)>', text):
                            n = re.search(r'\bname="([^"]+)"', attrs).group(1)
                            t = re.search(r'\btype="([^"]+)"', attrs)
                            t = t.group(1) if t else {'string-array': 'array', 'integer-array': 'array',
                                                      'declare-styleable': 'styleable'}.get(tag, tag)
                            if t in ('item', 'enum', 'flag', 'public', 'skip', 'eat-comment'):
                                continue
                            names[(t, n.replace('.', '_'))] = n
    return names


def write_public(ids, names):
    out = os.path.join(T, 'res-public/values')
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (typ, field), v in sorted(ids.items(), key=lambda x: x[1]):
        # aapt keeps attr as type 0x01, where the committed R.java has anim: anim is pinned to 0x04
        # (attr's slot in R.java's numbering) and swap_type_ids exchanges the two after linking.
        if typ == 'anim':
            v = (v & 0xff00ffff) | (ANIM_SLOT << 16)
        if (typ, field) in names:
            lines.append(f'  <public type="{typ}" name="{names[(typ, field)]}" id="0x{v:08x}"/>')
    lines.append('</resources>')
    open(os.path.join(out, 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    # aapt reads a layout's @id before another layout's @+id declares it: declare every id first.
    declared = sorted({n for (t, _), n in names.items() if t == 'id'})
    open(os.path.join(out, 'ids.xml'), 'w').write('<resources>\n' + ''.join(
        f'  <item type="id" name="{n}"/>\n' for n in declared) + '</resources>\n')
    return os.path.dirname(out)


def read_rtxt(path):
    values, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if parts[0] == 'int[]':
            arrays[parts[2]] = parts[3].strip()
        else:
            values[(parts[1], parts[2])] = parts[3].strip()
    return values, arrays


def write_library_r(libs, values, arrays):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    by_pkg = {}
    for lib in libs:
        rtxt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        entries = by_pkg.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) == 4:
                entries[(parts[0], parts[1], parts[2])] = True
    for pkg, entries in by_pkg.items():
        types = {}
        for (kind, typ, name) in entries:
            if kind == 'int[]':
                if name in arrays:
                    types.setdefault(typ, []).append(f'    public static final int[] {name} = {arrays[name]};')
            elif (typ, name) in values:
                types.setdefault(typ, []).append(f'    public static final int {name} = {values[(typ, name)]};')
        src = [f'package {pkg};', '', 'public final class R {']
        for typ in sorted(types):
            src.append(f'  public static final class {typ} {{')
            src.extend(sorted(types[typ]))
            src.append('  }')
        src.append('}')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(src) + '\n')


# aapt always gives attr the type id 0x01, where the committed R.java has anim. After linking, the
# two type ids are swapped through the table and every compiled XML so that R.anim keeps its ids.
ANIM_SLOT = 0x04
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_type_ids(apk, rtxt, a, b):
    import struct

    def remap(ref):
        if ref >> 24 == 0x7f and (ref >> 16) & 0xff in (a, b):
            return (ref & 0xff00ffff) | ((b if (ref >> 16) & 0xff == a else a) << 16)
        return ref

    def fix_value(buf, off):  # Res_value: size(2) res0(1) dataType(1) data(4)
        if buf[off + 3] in REF_TYPES:
            struct.pack_into('<I', buf, off + 4, remap(struct.unpack_from('<I', buf, off + 4)[0]))

    def fix_table(buf):
        pkg = struct.unpack_from('<H', buf, 2)[0]  # the table header's size
        while pkg < len(buf):
            ctype, hsize, csize = struct.unpack_from('<HHI', buf, pkg)
            if ctype == 0x0200:
                type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
                offs = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
                sa, sb = offs + 4 * (a - 1), offs + 4 * (b - 1)
                buf[sa:sa + 4], buf[sb:sb + 4] = buf[sb:sb + 4], buf[sa:sa + 4]
                c = pkg + hsize
                while c < pkg + csize:
                    t, h, size = struct.unpack_from('<HHI', buf, c)
                    if t in (0x0201, 0x0202) and buf[c + 8] in (a, b):
                        buf[c + 8] = b if buf[c + 8] == a else a
                    if t == 0x0201:
                        count, start = struct.unpack_from('<II', buf, c + 12)
                        for i in range(count):
                            e = struct.unpack_from('<I', buf, c + h + 4 * i)[0]
                            if e == 0xffffffff:
                                continue
                            e += c + start
                            esize, flags = struct.unpack_from('<HH', buf, e)
                            if flags & 1:
                                struct.pack_into('<I', buf, e + 8, remap(struct.unpack_from('<I', buf, e + 8)[0]))
                                for m in range(struct.unpack_from('<I', buf, e + 12)[0]):
                                    mo = e + esize + 12 * m
                                    struct.pack_into('<I', buf, mo, remap(struct.unpack_from('<I', buf, mo)[0]))
                                    fix_value(buf, mo + 4)
                            else:
                                fix_value(buf, e + esize)
                    c += size
            pkg += csize

    def fix_xml(buf):
        c = struct.unpack_from('<H', buf, 2)[0]
        while c < len(buf):
            t, h, size = struct.unpack_from('<HHI', buf, c)
            if t == 0x0180:
                for o in range(c + h, c + size, 4):
                    struct.pack_into('<I', buf, o, remap(struct.unpack_from('<I', buf, o)[0]))
            elif t == 0x0102:
                start, asize, count = struct.unpack_from('<HHH', buf, c + h + 8)
                for i in range(count):
                    fix_value(buf, c + h + start + asize * i + 12)
            c += size

    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                fix_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                fix_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)
    lines = []
    for line in open(rtxt):
        lines.append(re.sub(r'0x7f[0-9a-f]{6}', lambda m: f'0x{remap(int(m.group(0), 16)):08x}', line))
    open(rtxt, 'w').writelines(lines)


def main():
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    os.makedirs(os.path.join(T, 'test-classes'), exist_ok=True)
    libs = unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    lib_res = [os.path.join(l, 'res') for l in libs if os.path.isdir(os.path.join(l, 'res'))]
    for res in lib_res:
        fix_res(res)
    app_res = os.path.join(BASE, 'src/main/res')
    ids = committed_ids()
    names = defined_names([app_res] + lib_res)
    public = write_public(ids, names)
    rdir = os.path.join(T, 'r-txt')
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', public, '-S', app_res]
    for res in lib_res:
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', os.path.join(T, 'resources.ap_'), '-J', rdir, '--output-text-symbols', rdir]
    subprocess.run(cmd, check=True)
    rtxt = os.path.join(rdir, 'R.txt')
    anim = next((int(l.split()[3], 16) >> 16 & 0xff for l in open(rtxt) if l.split()[1] == 'anim'), None)
    if anim:
        swap_type_ids(os.path.join(T, 'resources.ap_'), rtxt, 0x01, anim)
    values, arrays = read_rtxt(rtxt)
    wrong = [f'R.{t}.{f}: committed 0x{v:08x}, linked {values[(t, f)]}' for (t, f), v in sorted(ids.items())
             if (t, f) in values and int(values[(t, f)], 16) != v]
    if wrong:
        sys.exit('Linked ids differ from the committed R.java:\n' + '\n'.join(wrong))
    write_library_r(libs, values, arrays)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n'
        f'android_resource_apk={T}/resources.ap_\n'
        f'android_custom_package={APP_PKG}\n')


if __name__ == '__main__':
    main()
