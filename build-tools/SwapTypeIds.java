import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.*;

/**
 * Swaps resource type ids 0x01 and 0x04 of package 0x7f in an aapt v1 output.
 *
 * aapt v1 insists that "attr" is type 0x01, but our code needs "anim" there. The build therefore
 * pins attr=0x01 and anim=0x04 via public.xml and runs this tool afterwards, which rewrites:
 *   - resources.arsc inside the .ap_ (type chunk ids, type-name string pool, every reference),
 *   - every compiled binary XML inside the .ap_ (resource map + attribute values),
 *   - every *.java (R.java) below the given source dir (0x7f01xxxx <-> 0x7f04xxxx literals).
 * Usage: java build-tools/SwapTypeIds.java <ap_file> <r-source-dir>
 * The tool refuses to run twice: it checks that type 0x01 is named "attr" and 0x04 "anim" first.
 */
public class SwapTypeIds {
    static final int PKG = 0x7f, TYPE_A = 0x01, TYPE_B = 0x04;
    static final String NAME_A = "attr", NAME_B = "anim"; // expected names before the swap

    // Chunk types (ResourceTypes.h).
    static final int RES_STRING_POOL = 0x0001, RES_TABLE = 0x0002, RES_XML = 0x0003;
    static final int RES_XML_START_ELEMENT = 0x0102, RES_XML_CDATA = 0x0104, RES_XML_RESOURCE_MAP = 0x0180;
    static final int RES_TABLE_PACKAGE = 0x0200, RES_TABLE_TYPE = 0x0201, RES_TABLE_TYPE_SPEC = 0x0202;

    static int swappedValues = 0; // statistics only

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java SwapTypeIds.java <ap_file> <r-source-dir>");
            System.exit(2);
        }
        Path rDir = Path.of(args[1]);
        if (!Files.isDirectory(rDir)) throw new IOException("not a directory: " + rDir);
        rewriteApk(Path.of(args[0]));  // throws before R.java is touched if anything is wrong
        rewriteJavaSources(rDir);
    }

    // ---- id helpers ----

    static int swapType(int t) { return t == TYPE_A ? TYPE_B : t == TYPE_B ? TYPE_A : t; }

    /** 0x7f01xxxx <-> 0x7f04xxxx; any other id is returned unchanged. */
    static int swapId(int id) {
        if ((id >>> 24) != PKG) return id;
        int t = (id >>> 16) & 0xff;
        return (id & 0xff00ffff) | (swapType(t) << 16);
    }

    /** Res_value {uint16 size; uint8 res0; uint8 dataType; uint32 data} at off: swap if it is an id. */
    static void swapResValue(ByteBuffer b, int off) {
        int type = b.get(off + 3) & 0xff; // 1 REFERENCE, 2 ATTRIBUTE, 7 DYNAMIC_REFERENCE, 8 DYNAMIC_ATTRIBUTE
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapIdAt(b, off + 4);
    }

    static void swapIdAt(ByteBuffer b, int off) {
        int old = b.getInt(off), now = swapId(old);
        if (old != now) { b.putInt(off, now); swappedValues++; }
    }

    static ByteBuffer le(byte[] a) { return ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN); }
    static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

    // ---- the .ap_ zip ----

    static void rewriteApk(Path ap) throws IOException {
        Path tmp = ap.resolveSibling(ap.getFileName() + ".swaptmp");
        boolean sawArsc = false;
        try (ZipFile in = new ZipFile(ap.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) { // central directory order = aapt's order
                byte[] data = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) {
                    data = rewriteArsc(data);
                    sawArsc = true;
                } else if (e.getName().endsWith(".xml") && isBinaryXml(data)) {
                    rewriteXml(data); // in place, size is unchanged
                }
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod()); // resources.arsc stays STORED, the rest keep their method
                n.setTime(e.getTime());
                if (e.getMethod() == ZipEntry.STORED) { // STORED needs sizes and CRC up front
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        } catch (IOException | RuntimeException ex) {
            Files.deleteIfExists(tmp);
            throw ex;
        }
        if (!sawArsc) { Files.deleteIfExists(tmp); throw new IOException("no resources.arsc in " + ap); }
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        System.out.println("SwapTypeIds: " + ap + ": swapped " + swappedValues + " ids");
    }

    // ---- resources.arsc ----

    static byte[] rewriteArsc(byte[] data) throws IOException {
        ByteBuffer b = le(data);
        if (u16(b, 0) != RES_TABLE) throw new IOException("resources.arsc: not a ResTable");
        int end = b.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        out.write(data, 0, u16(b, 2)); // ResTable_header (packageCount unchanged)
        for (int p = u16(b, 2); p < end; p += b.getInt(p + 4)) {
            byte[] chunk = Arrays.copyOfRange(data, p, p + b.getInt(p + 4));
            if (u16(b, p) == RES_TABLE_PACKAGE) chunk = rewritePackage(chunk);
            out.write(chunk); // global string pool etc. are copied verbatim
        }
        return out.toByteArray();
    }

    /** A run of child chunks of a package: one typeSpec + its types (sortKey = new id), or one other chunk (-1). */
    record Item(int start, int end, int sortKey) {}

    static byte[] rewritePackage(byte[] c) throws IOException {
        ByteBuffer b = le(c);
        int headerSize = u16(b, 2), size = b.getInt(4), pkgId = b.getInt(8);
        boolean ours = pkgId == PKG;
        // ResTable_package: header(8) id(4) name(256) typeStrings(4) lastPublicType(4) keyStrings(4) ...
        if (ours) swapPoolStrings(b, b.getInt(8 + 4 + 256), TYPE_A - 1, TYPE_B - 1);

        List<Item> items = new ArrayList<>();
        int groupId = -1; // original id of the currently open typeSpec group
        for (int p = headerSize; p < size; ) {
            int type = u16(b, p), csz = b.getInt(p + 4);
            int id = c[p + 8] & 0xff; // first byte after the chunk header, for typeSpec/type
            if (type == RES_TABLE_TYPE_SPEC || type == RES_TABLE_TYPE) {
                if (type == RES_TABLE_TYPE) rewriteTypeChunk(b, p);
                int newId = ours ? swapType(id) : id;
                c[p + 8] = (byte) newId;
                Item last = items.isEmpty() ? null : items.get(items.size() - 1);
                if (type == RES_TABLE_TYPE && id == groupId && last != null && last.end() == p) {
                    items.set(items.size() - 1, new Item(last.start(), p + csz, newId)); // extend group
                } else {
                    items.add(new Item(p, p + csz, newId));
                    groupId = id;
                }
            } else { // string pools, library (0x0203), overlayable, ...: copied, position kept
                items.add(new Item(p, p + csz, -1));
                groupId = -1;
            }
            p += csz;
        }
        if (!ours) return c;

        // Reorder: type groups sorted (stably) by their new id, other chunks keep their slots.
        List<Item> groups = new ArrayList<>(items.stream().filter(i -> i.sortKey() >= 0).toList());
        groups.sort(Comparator.comparingInt(Item::sortKey));
        Iterator<Item> sorted = groups.iterator();
        ByteArrayOutputStream out = new ByteArrayOutputStream(c.length);
        out.write(c, 0, headerSize);
        for (Item i : items) {
            Item pick = i.sortKey() >= 0 ? sorted.next() : i;
            out.write(c, pick.start(), pick.end() - pick.start());
        }
        out.write(c, size, c.length - size); // nothing, unless the chunk had trailing padding
        return out.toByteArray();
    }

    /** ResTable_type at p: visit every entry and swap ids in its value(s). */
    static void rewriteTypeChunk(ByteBuffer b, int p) throws IOException {
        int headerSize = u16(b, p + 2), flags = b.get(p + 9) & 0xff;
        int count = b.getInt(p + 12), entriesStart = b.getInt(p + 16);
        int offsets = p + headerSize;
        Set<Integer> seen = new HashSet<>(); // entries may be shared (dedup): never swap twice
        for (int i = 0; i < count; i++) {
            int off;
            if ((flags & 0x01) != 0) {          // FLAG_SPARSE: {uint16 idx; uint16 offset/4}
                off = u16(b, offsets + i * 4 + 2) * 4;
            } else if ((flags & 0x02) != 0) {   // FLAG_OFFSET16: uint16 offset/4, 0xffff = none
                int v = u16(b, offsets + i * 2);
                if (v == 0xffff) continue;
                off = v * 4;
            } else {                            // uint32 offset, 0xffffffff = none
                off = b.getInt(offsets + i * 4);
                if (off == -1) continue;
            }
            int e = p + entriesStart + off;
            if (!seen.add(e)) continue;
            int entrySize = u16(b, e), entryFlags = u16(b, e + 2);
            if ((entryFlags & 0x08) != 0) throw new IOException("compact entries (FLAG_COMPACT) not supported");
            if ((entryFlags & 0x01) != 0) {     // FLAG_COMPLEX: ResTable_map_entry {.., parent, count}
                swapIdAt(b, e + 8);             // parent style/bag
                int n = b.getInt(e + 12);
                for (int m = e + entrySize, k = 0; k < n; k++, m += 12) {
                    swapIdAt(b, m);             // ResTable_map.name (attr id, or ^type etc. = untouched)
                    swapResValue(b, m + 4);     // ResTable_map.value
                }
            } else {
                swapResValue(b, e + entrySize);
            }
        }
    }

    /** Swaps strings i and j of the string pool at p by swapping their offset-array slots. */
    static void swapPoolStrings(ByteBuffer b, int p, int i, int j) throws IOException {
        if (u16(b, p) != RES_STRING_POOL || b.getInt(p + 8) <= Math.max(i, j))
            throw new IOException("type string pool missing or too small");
        String a = poolString(b, p, i), z = poolString(b, p, j);
        if (!a.equals(NAME_A) || !z.equals(NAME_B))
            throw new IOException("expected types 0x0" + (i + 1) + "=" + NAME_A + ", 0x0" + (j + 1) + "=" + NAME_B
                    + " but found " + a + ", " + z + " (already swapped?)");
        int offs = p + u16(b, p + 2);
        int oi = b.getInt(offs + 4 * i);
        b.putInt(offs + 4 * i, b.getInt(offs + 4 * j));
        b.putInt(offs + 4 * j, oi);
        b.putInt(p + 16, b.getInt(p + 16) & ~0x1); // clear SORTED_FLAG: order changed
    }

    /** Reads string idx of a ResStringPool (UTF-8 or UTF-16). */
    static String poolString(ByteBuffer b, int p, int idx) {
        boolean utf8 = (b.getInt(p + 16) & 0x100) != 0;
        int s = p + b.getInt(p + 20) + b.getInt(p + u16(b, p + 2) + 4 * idx);
        if (utf8) {
            s += (b.get(s) & 0x80) != 0 ? 2 : 1;                          // skip UTF-16 length
            int len = b.get(s) & 0xff;                                    // UTF-8 byte length
            if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(s + 1) & 0xff); s += 2; } else s++;
            return new String(b.array(), s, len, StandardCharsets.UTF_8);
        }
        int len = u16(b, s);
        if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | u16(b, s + 2); s += 4; } else s += 2;
        return new String(b.array(), s, len * 2, StandardCharsets.UTF_16LE);
    }

    // ---- compiled XML ----

    static boolean isBinaryXml(byte[] d) {
        return d.length >= 8 && (d[0] & 0xff) == RES_XML && d[1] == 0 && d[2] == 8 && d[3] == 0;
    }

    /** Swaps ids in the resource map, in attribute typed values and in CDATA typed values (in place). */
    static void rewriteXml(byte[] data) {
        ByteBuffer b = le(data);
        int end = Math.min(b.getInt(4), data.length);
        for (int p = u16(b, 2); p + 8 <= end; p += b.getInt(p + 4)) {
            int type = u16(b, p), hs = u16(b, p + 2), size = b.getInt(p + 4);
            if (type == RES_XML_RESOURCE_MAP) {
                for (int q = p + hs; q + 4 <= p + size; q += 4) swapIdAt(b, q);
            } else if (type == RES_XML_START_ELEMENT) {
                // ResXMLTree_attrExt: ns, name, attributeStart(u16), attributeSize(u16), attributeCount(u16)...
                int ext = p + hs;
                int start = u16(b, ext + 8), stride = u16(b, ext + 10), n = u16(b, ext + 12);
                // ResXMLTree_attribute: ns(4) name(4) rawValue(4) typedValue(Res_value, 8).
                // Order stays valid: all app attrs move 0x7f01 -> 0x7f04 together, above 0x01xxxxxx.
                for (int k = 0; k < n; k++) swapResValue(b, ext + start + k * stride + 12);
            } else if (type == RES_XML_CDATA) {
                swapResValue(b, p + hs + 4); // ResXMLTree_cdataExt: data(4), typedValue
            }
            if (size <= 0) break;
        }
    }

    // ---- R.java ----

    /** 8-digit hex literals 0x7f01xxxx / 0x7f04xxxx (any case), as whole tokens. */
    static final Pattern ID = Pattern.compile("(?<![\\w])(0[xX]7[fF]0)([14])(?=[0-9a-fA-F]{4}(?![\\w]))");

    static void rewriteJavaSources(Path dir) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(f -> f.toString().endsWith(".java") && Files.isRegularFile(f)).toList();
        }
        for (Path f : files) {
            String src = Files.readString(f);
            Matcher m = ID.matcher(src);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, m.group(1) + (m.group(2).equals("1") ? "4" : "1"));
            m.appendTail(sb);
            if (!sb.toString().equals(src)) {
                Files.writeString(f, sb.toString());
                System.out.println("SwapTypeIds: rewrote " + f);
            }
        }
    }
}
