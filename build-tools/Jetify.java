/*
 * Rewrites the support-library names in the class files under a directory to their androidx
 * names, as Android's jetifier does for libraries built before androidx (refresh-layout-kernel
 * 2.0.5). Only the names in each constant pool change. Usage: java Jetify.java <dir>...
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * For each directory argument, main collects every .class file below it and overwrites it with
 * what rewrite returns. rewrite copies the header, then walks the constant pool entry by entry so
 * it knows where each entry ends. It applies MAP to each Utf8 entry and copies every byte after
 * the pool unchanged. The pool keeps its entry count and order, so every index that points into it
 * stays valid.
 */
public class Jetify {
    /**
     * Pairs are applied in this order to every Utf8 entry, as substring replacements anywhere in
     * the text. A specific class must therefore come before its package prefix:
     * android/support/v4/view/ViewPager first becomes androidx/viewpager/widget/ViewPager, which
     * no longer contains android/support/v4/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            // Files are replaced in place, so an IOException from one file stops the run with
            // earlier files already rewritten.
            for (Path p : files) Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of slots, because slot 0 is unused; hence the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8 (the names here are plain ASCII)
                    // readUTF and writeUTF use the same two-byte length plus modified UTF-8 layout
                    // as a Utf8 entry, so a longer name changes only this entry's length.
                    String s = in.readUTF();
                    for (String[] m : MAP) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6: // long, double: two slots
                    out.writeLong(in.readLong());
                    // Skipping the next index keeps i equal to the pool index; without it the loop
                    // would read one entry past the end of the pool.
                    i++;
                    break;
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
