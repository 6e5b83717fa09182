#!/usr/bin/env python3
"""Writes aapt v1 sources (values + public.xml) for the PUBLIC resources of an android-all
jar's resources.arsc, so `aapt package -x` can build a framework package to pass as -I.
usage: framework_res.py android-all.jar outdir"""
import struct, sys, zipfile, os
from xml.sax.saxutils import escape

def strpool(b, o):
    _, hs, size = struct.unpack_from('<HHI', b, o)
    n, _, flags, ss, _ = struct.unpack_from('<IIIII', b, o + 8)
    offs = struct.unpack_from('<%dI' % n, b, o + hs)
    out = []
    for off in offs:
        p = o + ss + off
        if flags & 0x100:
            l = b[p]; p += 2 if l & 0x80 else 1
            l = b[p]; 
            if l & 0x80: l = ((l & 0x7f) << 8) | b[p + 1]; p += 2
            else: p += 1
            out.append(b[p:p + l].decode('utf-8', 'replace'))
        else:
            l = struct.unpack_from('<H', b, p)[0]; p += 2
            if l & 0x8000: l = ((l & 0x7fff) << 16) | struct.unpack_from('<H', b, p)[0]; p += 2
            out.append(b[p:p + 2 * l].decode('utf-16-le', 'replace'))
    return out

def parse(b):
    names = {}   # resid -> (type, name)
    public = set()
    bags = {}    # attr resid -> dict(key->data)
    o = struct.unpack_from('<H', b, 2)[0]
    while o < len(b):
        t, hs, size = struct.unpack_from('<HHI', b, o)
        if t == 0x0200:
            pid = struct.unpack_from('<I', b, o + 8)[0]
            tso, _, kso = struct.unpack_from('<III', b, o + 8 + 4 + 256)
            types = strpool(b, o + tso); keys = strpool(b, o + kso)
            c = o + hs
            while c < o + size:
                ct, chs, cs = struct.unpack_from('<HHI', b, c)
                if ct == 0x0202:
                    tid, _, _, n = struct.unpack_from('<BBHI', b, c + 8)
                    for i, f in enumerate(struct.unpack_from('<%dI' % n, b, c + chs)):
                        if f & 0x40000000: public.add((pid << 24) | (tid << 16) | i)
                elif ct == 0x0201:
                    tid, fl, _, n, es = struct.unpack_from('<BBHII', b, c + 8)
                    if fl & 1:
                        ent = [struct.unpack_from('<HH', b, c + chs + 4 * k) for k in range(n)]
                        ent = [(i, off * 4) for i, off in ent]
                    elif fl & 2:
                        ent = [(i, v * 4) for i, v in enumerate(struct.unpack_from('<%dH' % n, b, c + chs)) if v != 0xffff]
                    else:
                        ent = [(i, v) for i, v in enumerate(struct.unpack_from('<%dI' % n, b, c + chs)) if v != 0xffffffff]
                    tname = types[tid - 1]
                    for i, off in ent:
                        p = c + es + off
                        esz, efl = struct.unpack_from('<HH', b, p)
                        rid = (pid << 24) | (tid << 16) | i
                        key = esz if efl & 8 else struct.unpack_from('<I', b, p + 4)[0]
                        names[rid] = (tname, keys[key])
                        if tname == 'attr' and efl & 1 and rid not in bags:
                            cnt = struct.unpack_from('<I', b, p + 12)[0]
                            m = {}
                            for k in range(cnt):
                                nm, _, _, _, d = struct.unpack_from('<IHBBI', b, p + esz + 12 * k)
                                m[nm] = d
                            bags[rid] = m
                c += cs
        o += size
    return names, public, bags

KEYWORDS = {'default', 'public', 'private', 'class', 'new', 'switch', 'case', 'package', 'static', 'final', 'int', 'long', 'float', 'double', 'boolean', 'true', 'false', 'null', 'native', 'interface', 'enum', 'do', 'for', 'if', 'else', 'while', 'try', 'catch', 'void', 'const', 'goto', 'this', 'super', 'return', 'short', 'char', 'byte'}
FMT = [(1, 'reference'), (2, 'string'), (4, 'integer'), (8, 'boolean'), (16, 'color'), (32, 'float'), (64, 'dimension'), (128, 'fraction')]

def main(jar, out):
    b = zipfile.ZipFile(jar).read('resources.arsc')
    names, public, bags = parse(b)
    os.makedirs(out + '/res/values', exist_ok=True)
    pub, defs = [], []
    for rid in sorted(public):
        if rid not in names or (rid >> 16) & 0xff >= 0x20: continue  # staged (0x01b7..) types clash in aapt v1
        t, n = names[rid]
        pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, rid))
        if t == 'attr':
            m = bags.get(rid, {}); f = m.get(0x01000000, 0xffff)
            fs = '|'.join(s for bit, s in FMT if f & bit)
            kids = ''
            kind = 'enum' if f & 0x10000 else 'flag' if f & 0x20000 else None
            if kind:
                for k, d in m.items():
                    if k >> 24 == 1 and (k >> 16) & 0xff == 2 or (k in names and names[k][0] == 'id'):
                        if k in names and names[k][1] not in KEYWORDS:  # aapt v1 rejects Java keywords
                            v = d if kind == 'enum' else d & 0xffffffff
                            if kind == 'enum' and v >= 0x80000000: v -= 1 << 32
                            kids += '<%s name="%s" value="%s"/>' % (kind, names[k][1], v if kind == 'enum' else hex(v))
            defs.append('<attr name="%s"%s>%s</attr>' % (n, ' format="%s"' % fs if fs and f != 0xffff else '', kids))
        elif t == 'id': defs.append('<item type="id" name="%s"/>' % n)
        elif t == 'style': defs.append('<style name="%s" parent=""/>' % n)
        elif t == 'array': defs.append('<array name="%s"/>' % n)
        elif t == 'plurals': defs.append('<plurals name="%s"><item quantity="other">x</item></plurals>' % n)
        elif t == 'string': defs.append('<string name="%s">x</string>' % n)
        elif t in ('color', 'drawable'): defs.append('<item type="%s" name="%s">#00000000</item>' % (t, n))
        elif t == 'dimen': defs.append('<dimen name="%s">0dp</dimen>' % n)
        elif t == 'integer': defs.append('<integer name="%s">0</integer>' % n)
        elif t == 'bool': defs.append('<bool name="%s">false</bool>' % n)
        elif t == 'fraction': defs.append('<item type="fraction" name="%s">1%%</item>' % n)
        else: defs.append('<item type="%s" name="%s">@null</item>' % (t, n))
    with open(out + '/res/values/public.xml', 'w') as f:
        f.write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    with open(out + '/res/values/values.xml', 'w') as f:
        f.write('<resources>\n' + '\n'.join(defs) + '\n</resources>\n')
    with open(out + '/AndroidManifest.xml', 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')

main(*sys.argv[1:])
